package medals

/**
 * View of the waiting contributed chart list screen (WaitingContributedChartListFragment) that
 * WaitingContributedChartPresenter drives; FragmentInjectorImpl hands the fragment to its
 * presenter as this type.
 */
interface WaitingContributedChartListView
