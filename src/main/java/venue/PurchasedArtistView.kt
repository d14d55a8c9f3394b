package venue

/**
 * View of the purchased artist screen (PurchasedArtistFragment) that PurchasedArtistPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PurchasedArtistView
