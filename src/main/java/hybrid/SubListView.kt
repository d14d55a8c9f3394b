package hybrid

/**
 * View of the sub list screen (SubListFragment) that SubListPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface SubListView
