package followingchart

/**
 * View of the following chart list screen (FollowingChartListFragment) that
 * FollowingChartListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface FollowingChartListView
