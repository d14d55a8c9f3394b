package charttag

/**
 * View of the chart tag list screen (ChartTagListFragment) that ChartTagListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ChartTagListView
