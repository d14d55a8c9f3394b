package albumedit

/**
 * View of the album playable items screen (AlbumPlayableItemsFragment) that
 * AlbumPlayableItemsPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface AlbumPlayableItemsView
