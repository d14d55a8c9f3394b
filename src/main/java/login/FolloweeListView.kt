package login

/**
 * View of the followee list screen (FolloweeListFragment) that FolloweeListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FolloweeListView
