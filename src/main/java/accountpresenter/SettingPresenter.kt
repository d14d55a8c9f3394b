package accountpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.ui.listeners.SettingView

/**
 * Presenter of the setting screen; FragmentInjectorImpl.injectSettingFragment builds it and hands
 * it the collaborators it keeps below.
 */
class SettingPresenter(
    val view: SettingView,
    val apiManager: ApiClient
) : BasePresenter<SettingView>()
