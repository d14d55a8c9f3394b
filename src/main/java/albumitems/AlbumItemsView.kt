package albumitems

/**
 * View of the album items screen (AlbumItemsFragment) that AlbumItemsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AlbumItemsView
