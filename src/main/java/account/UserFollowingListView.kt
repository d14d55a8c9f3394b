package account

/**
 * View of the user following list screen (UserFollowingListFragment) that
 * UserFollowingListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface UserFollowingListView
