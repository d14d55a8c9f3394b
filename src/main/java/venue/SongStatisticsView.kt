package venue

/**
 * View of the song statistics screen (SongStatisticsDialog) that SongStatisticsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SongStatisticsView
