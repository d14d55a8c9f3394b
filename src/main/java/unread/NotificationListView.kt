package unread

/**
 * View of the notification list screen (NotificationListFragment) that NotificationListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface NotificationListView
