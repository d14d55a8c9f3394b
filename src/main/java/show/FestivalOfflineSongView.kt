package show

/**
 * View of the festival offline song screen (FestivalOfflineSongFragment) that
 * FestivalOfflineSongPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface FestivalOfflineSongView
