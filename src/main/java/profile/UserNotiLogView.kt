package profile

/**
 * View of the user noti log screen (UserNotiLogDialog) that UserNotiLogPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface UserNotiLogView
