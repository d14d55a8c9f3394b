package show

/**
 * View of the show list screen (ShowListFragment) that ShowListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ShowListView
