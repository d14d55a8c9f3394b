package songofdayinteractor

import app.telvanix.repo.TelvaNixRepositoryImpl

/**
 * The song-of-the-day interactor that FragmentInjectorImpl builds from the API manager: the same
 * class as [TelvaNixRepositoryImpl], which pages the songs of the day.
 */
typealias TelvaNixInteractorImpl = TelvaNixRepositoryImpl
