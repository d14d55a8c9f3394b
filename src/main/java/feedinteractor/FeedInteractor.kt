package feedinteractor

/**
 * Interactor type that FragmentInjectorImpl.feedInteractor() hands to presenters;
 * FeedInteractorImpl implements it.
 */
interface FeedInteractor
