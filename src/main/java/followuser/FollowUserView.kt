package followuser

/**
 * View of the follow user screen (FollowUserDialog) that FollowUserPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FollowUserView
