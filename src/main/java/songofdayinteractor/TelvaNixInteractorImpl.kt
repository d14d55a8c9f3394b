package songofdayinteractor

import app.core.ApiClient

/**
 * The telva nix interactor impl that FragmentInjectorImpl.injectTopTelvaNixListFragment builds,
 * passing it the collaborators it keeps below.
 */
class TelvaNixInteractorImpl(
    val apiManager: ApiClient
)
