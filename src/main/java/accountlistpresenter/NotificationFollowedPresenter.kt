package accountlistpresenter

import account.NotificationFollowedView
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the notification followed screen;
 * FragmentInjectorImpl.injectNotificationFollowedFragment builds it and hands it the collaborators
 * it keeps below.
 */
class NotificationFollowedPresenter(
    val view: NotificationFollowedView,
    val currentUserManager: SessionManager
) : BasePresenter<NotificationFollowedView>()
