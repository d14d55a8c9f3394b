package medals

/**
 * View of the report song screen (ReportSongDialog) that ReportSongPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ReportSongView
