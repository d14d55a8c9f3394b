package mainpresenter

import app.mvp.BasePresenter
import main.RecordUploadSongView

/**
 * Presenter of the record upload song screen; FragmentInjectorImpl.injectRecordUploadSongFragment
 * builds it and hands it the collaborators it keeps below.
 */
class RecordUploadSongPresenter(
    val view: RecordUploadSongView
) : BasePresenter<RecordUploadSongView>()
