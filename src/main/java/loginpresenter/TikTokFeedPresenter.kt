package loginpresenter

import app.mvp.BasePresenter
import login.TikTokFeedView

/**
 * Presenter of the tik tok feed screen; FragmentInjectorImpl.injectTikTokFeedFragment builds it
 * and hands it the collaborators it keeps below.
 */
class TikTokFeedPresenter(
    val view: TikTokFeedView
) : BasePresenter<TikTokFeedView>()
