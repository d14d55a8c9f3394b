package songeditinteractor

import app.core.ApiClient

/**
 * The song edit interactor impl that FragmentInjectorImpl.injectAccountSongEditDialog builds,
 * passing it the collaborators it keeps below.
 */
class SongEditInteractorImpl(
    val apiManager: ApiClient
)
