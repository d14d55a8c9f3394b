package searchitems

/**
 * View of the search items screen (SearchItemsFragment) that SearchItemsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SearchItemsView
