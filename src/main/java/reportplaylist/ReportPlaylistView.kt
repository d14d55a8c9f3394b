package reportplaylist

/**
 * View of the report playlist screen (ReportPlaylistDialog) that ReportPlaylistPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ReportPlaylistView
