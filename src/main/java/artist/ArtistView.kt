package artist

/**
 * View of the artist screen (ArtistFragment) that ArtistPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface ArtistView
