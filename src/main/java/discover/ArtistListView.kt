package discover

/**
 * View of the artist list screen (ArtistListFragment) that ArtistListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ArtistListView
