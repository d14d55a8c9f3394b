package mainpresenter

import app.core.AppPreferences
import app.core.SessionManager
import app.mvp.BasePresenter
import hybrid.WebviewView

/**
 * Presenter of the webview screen; FragmentInjectorImpl.injectWebviewFragment builds it and hands
 * it the collaborators it keeps below.
 */
class WebviewPresenter(
    val view: WebviewView,
    val currentUserManager: SessionManager,
    val preferenceManager: AppPreferences
) : BasePresenter<WebviewView>()
