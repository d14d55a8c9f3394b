package selfplaylist

/**
 * View of the self playlist screen (SelfPlaylistFragment) that SelfPlaylistPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SelfPlaylistView
