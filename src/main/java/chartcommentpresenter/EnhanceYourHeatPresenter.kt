package chartcommentpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import chartcomment.EnhanceYourHeatView

/**
 * Presenter of the enhance your heat screen; FragmentInjectorImpl.injectEnhanceYourHeatDialog
 * builds it and hands it the collaborators it keeps below.
 */
class EnhanceYourHeatPresenter(
    val view: EnhanceYourHeatView,
    val apiManager: ApiClient
) : BasePresenter<EnhanceYourHeatView>()
