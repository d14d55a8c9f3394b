package catalog

/**
 * View of the catalog feed screen (CatalogFeedFragment) that CatalogFeedPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface CatalogFeedView
