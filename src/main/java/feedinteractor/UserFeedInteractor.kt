package feedinteractor

/**
 * Interactor type that FragmentInjectorImpl.userFeedInteractor() hands to presenters;
 * UserFeedInteractorImpl implements it.
 */
interface UserFeedInteractor
