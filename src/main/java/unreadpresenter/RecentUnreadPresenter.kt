package unreadpresenter

import app.core.AppPreferences
import app.mvp.BasePresenter
import unread.RecentUnreadView
import unreadinteractor.UnreadInteractorImpl

/**
 * Presenter of the recent unread screen; FragmentInjectorImpl.injectRecentUnreadDialog builds it
 * and hands it the collaborators it keeps below.
 */
class RecentUnreadPresenter(
    val view: RecentUnreadView,
    val unreadInteractorImpl: UnreadInteractorImpl,
    val preferenceManager: AppPreferences
) : BasePresenter<RecentUnreadView>()
