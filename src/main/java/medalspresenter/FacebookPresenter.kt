package medalspresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import medals.FacebookView

/**
 * Presenter of the facebook screen; FragmentInjectorImpl.injectFacebookDialog builds it and hands
 * it the collaborators it keeps below.
 */
class FacebookPresenter(
    val view: FacebookView,
    val apiManager: ApiClient
) : BasePresenter<FacebookView>()
