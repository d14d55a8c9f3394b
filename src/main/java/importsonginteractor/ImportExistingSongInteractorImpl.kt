package importsonginteractor

import app.core.ApiClient
import app.core.SessionManager

/**
 * The import existing song interactor impl that
 * FragmentInjectorImpl.injectImportExistingSongDialog builds, passing it the collaborators it
 * keeps below.
 */
class ImportExistingSongInteractorImpl(
    val apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val uploadManager: Any
)
