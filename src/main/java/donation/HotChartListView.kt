package donation

/**
 * View of the hot chart list screen (HotChartListFragment) that HotChartListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface HotChartListView
