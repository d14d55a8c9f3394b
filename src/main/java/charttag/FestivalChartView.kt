package charttag

/**
 * View of the festival chart screen (FestivalChartFragment) that FestivalChartPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FestivalChartView
