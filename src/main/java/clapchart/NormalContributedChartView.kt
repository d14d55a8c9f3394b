package clapchart

/**
 * View of the normal contributed chart screen (NormalContributedChartFragment) that
 * NormalContributedChartPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface NormalContributedChartView
