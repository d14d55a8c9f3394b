package albumedit

/**
 * View of the follow list screen (FollowListFragment) that FollowListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FollowListView
