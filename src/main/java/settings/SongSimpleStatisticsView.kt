package settings

/**
 * View of the song simple statistics screen (SongSimpleStatisticsFragment) that
 * SongSimpleStatisticsPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface SongSimpleStatisticsView
