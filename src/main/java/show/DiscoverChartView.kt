package show

/**
 * View of the discover chart screen (DiscoverChartFragment) that DiscoverChartPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface DiscoverChartView
