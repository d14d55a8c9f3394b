package genrechart

/**
 * View of the genre chart screen (GenreChartFragment) that GenreChartPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface GenreChartView
