package cityhotchart

/**
 * View of the city hot chart list screen (CityHotChartListFragment) that CityHotChartPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface CityHotChartListView
