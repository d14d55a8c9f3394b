package feedinteractor

import playbackinteractor.PlaybackInteractorImpl

/**
 * The combined feed interactor impl that FragmentInjectorImpl.injectUserNotiLogDialog,
 * FragmentInjectorImpl.injectVenueFragment builds, passing it the collaborators it keeps below.
 */
class CombinedFeedInteractorImpl(
    val userFeedInteractor: UserFeedInteractor,
    val playbackInteractor: PlaybackInteractorImpl
)
