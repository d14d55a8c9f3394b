package genrelist

/**
 * View of the genre list screen (GenreListFragment) that GenreListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface GenreListView
