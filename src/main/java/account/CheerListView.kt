package account

/**
 * View of the cheer list screen (CheerListFragment) that CheerListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface CheerListView
