package unread

/**
 * View of the recent unread screen (RecentUnreadDialog) that RecentUnreadPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface RecentUnreadView
