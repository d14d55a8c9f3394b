package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import main.OfflineSongsView

/**
 * Presenter of the offline songs screen; FragmentInjectorImpl.injectOfflineSongsFragment builds it
 * and hands it the collaborators it keeps below.
 */
class OfflineSongsPresenter(
    val view: OfflineSongsView,
    val apiManager: ApiClient
) : BasePresenter<OfflineSongsView>()
