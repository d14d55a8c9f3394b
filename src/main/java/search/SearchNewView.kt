package search

/**
 * View of the search new screen (SearchNewFragment) that SearchNewPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SearchNewView
