package clapchart

/**
 * View of the clap user list screen (ClapUserListFragment) that ClapUserListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ClapUserListView
