package purchasedmusic

/**
 * View of the purchased music screen (PurchasedMusicFragment) that PurchasedMusicPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PurchasedMusicView
