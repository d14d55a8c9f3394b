package clappedchart

/**
 * View of the clapped chart screen (ClappedChartFragment) that ClappedChartPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ClappedChartView
