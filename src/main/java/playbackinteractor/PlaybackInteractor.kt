package playbackinteractor

/**
 * Interactor type that FragmentInjectorImpl.playbackInteractor() hands to presenters;
 * PlaybackInteractorImpl implements it.
 */
interface PlaybackInteractor
