package albumlist

/**
 * View of the album list screen (AlbumListFragment) that AlbumListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AlbumListView
