package searchuser

/**
 * View of the search result user screen (SearchResultUserFragment) that SearchResultUserPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SearchResultUserView
