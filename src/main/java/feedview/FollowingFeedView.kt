package feedview

/**
 * View of the following feed screen (FollowingFeedFragment) that FollowingFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FollowingFeedView
