package playlistmain

/**
 * View of the playlist main screen (PlaylistMainFragment) that PlaylistMainPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface PlaylistMainView
