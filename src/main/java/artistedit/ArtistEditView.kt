package artistedit

/**
 * View of the artist edit screen (ArtistEditDialog) that ArtistEditPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ArtistEditView
