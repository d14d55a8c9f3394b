package cataloginteractor

import app.core.ApiClient
import app.core.AppPreferences

/**
 * The catalog interactor that FragmentInjectorImpl.injectCatalogFeedFragment builds, passing it
 * the collaborators it keeps below.
 */
class CatalogInteractor(
    val apiManager: ApiClient
) {

    lateinit var preferenceManager: AppPreferences
}
