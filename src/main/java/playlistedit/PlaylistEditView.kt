package playlistedit

/**
 * View of the playlist edit screen (PlaylistEditFragment) that PlaylistEditPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PlaylistEditView
