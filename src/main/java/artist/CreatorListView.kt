package artist

/**
 * View of the creator list screen (CreatorListFragment) that CreatorListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface CreatorListView
