package main

/**
 * View of the notification user list screen (NotificationUserListFragment) that
 * NotificationUserListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface NotificationUserListView
