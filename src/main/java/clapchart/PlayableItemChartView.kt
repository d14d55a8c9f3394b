package clapchart

/**
 * View of the playable item chart screen (PlayableItemChartFragment) that
 * PlayableItemChartPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface PlayableItemChartView
