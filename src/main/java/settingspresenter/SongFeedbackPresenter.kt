package settingspresenter

import app.blocklist.MuteListManager
import app.mvp.BasePresenter
import settings.SongFeedbackView

/**
 * Presenter of the song feedback screen; FragmentInjectorImpl.injectSongFeedbackDialog builds it
 * and hands it the collaborators it keeps below.
 */
class SongFeedbackPresenter(
    val view: SongFeedbackView,
    val muteListManager: MuteListManager
) : BasePresenter<SongFeedbackView>()
