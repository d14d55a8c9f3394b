package clappresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import clapchart.ShareView

/**
 * Presenter of the share screen; FragmentInjectorImpl.injectShareDialog builds it and hands it the
 * collaborators it keeps below.
 */
class SharePresenter(
    val view: ShareView,
    val apiManager: ApiClient
) : BasePresenter<ShareView>()
