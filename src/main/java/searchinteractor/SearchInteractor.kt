package searchinteractor

/**
 * Interactor type that FragmentInjectorImpl.searchInteractor() hands to presenters;
 * SearchInteractorImpl implements it.
 */
interface SearchInteractor
