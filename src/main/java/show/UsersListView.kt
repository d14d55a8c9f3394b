package show

/**
 * View of the users list screen (UsersListFragment) that UsersListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface UsersListView
