package followuser

/**
 * View of the favorite selection screen (FavoriteSelectionDialog) that FavoriteSelectionPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FavoriteSelectionView
