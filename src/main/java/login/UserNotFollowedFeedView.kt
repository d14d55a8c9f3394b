package login

/**
 * View of the user not followed feed screen (UserNotFollowedFeedFragment) that
 * UserNotFollowedFeedPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface UserNotFollowedFeedView
