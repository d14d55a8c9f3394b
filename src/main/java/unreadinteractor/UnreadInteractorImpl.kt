package unreadinteractor

import app.core.ApiClient

/**
 * The unread interactor impl that FragmentInjectorImpl.injectNotificationListFragment,
 * FragmentInjectorImpl.injectRecentUnreadDialog builds, passing it the collaborators it keeps
 * below.
 */
class UnreadInteractorImpl(
    val apiManager: ApiClient
)
