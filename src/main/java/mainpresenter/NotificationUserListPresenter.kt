package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import main.NotificationUserListView

/**
 * Presenter of the notification user list screen;
 * FragmentInjectorImpl.injectNotificationUserListFragment builds it and hands it the collaborators
 * it keeps below.
 */
class NotificationUserListPresenter(
    val view: NotificationUserListView,
    val apiManager: ApiClient
) : BasePresenter<NotificationUserListView>()
