package medalspresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import medals.MyMedalsView

/**
 * Presenter of the my medals screen; FragmentInjectorImpl.injectMyMedalsFragment builds it and
 * hands it the collaborators it keeps below.
 */
class MyMedalsPresenter(
    val view: MyMedalsView,
    val apiManager: ApiClient
) : BasePresenter<MyMedalsView>()
