package account

/**
 * View of the notification followed screen (NotificationFollowedFragment) that
 * NotificationFollowedPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface NotificationFollowedView
