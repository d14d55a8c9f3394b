package mainpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import app.notification3.NotificationView

/**
 * Presenter of the notification screen; FragmentInjectorImpl.injectNotificationFragment builds it
 * and hands it the collaborators it keeps below.
 */
class NotificationPresenter(
    val view: NotificationView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<NotificationView>()
