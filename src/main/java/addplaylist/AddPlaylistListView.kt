package addplaylist

/**
 * View of the add playlist list screen (AddPlaylistListFragment) that AddPlaylistListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AddPlaylistListView
