package searchplaylist

/**
 * View of the search result playlist screen (SearchResultPlaylistFragment) that
 * SearchResultPlaylistPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface SearchResultPlaylistView
