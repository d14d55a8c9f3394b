package feedinteractor

import app.core.ApiClient
import app.core.UserRepository

/**
 * The purchased artist interactor that FragmentInjectorImpl.injectPurchasedArtistFragment builds,
 * passing it the collaborators it keeps below.
 */
class PurchasedArtistInteractor(
    val apiManager: ApiClient,
    val contentRepository: UserRepository
)
