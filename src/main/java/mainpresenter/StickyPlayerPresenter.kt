package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import main.StickyPlayerView

/**
 * Presenter of the sticky player screen; FragmentInjectorImpl.injectStickyPlayerFragment builds it
 * and hands it the collaborators it keeps below.
 */
class StickyPlayerPresenter(
    val view: StickyPlayerView,
    val apiManager: ApiClient
) : BasePresenter<StickyPlayerView>()
