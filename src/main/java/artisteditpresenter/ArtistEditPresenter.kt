package artisteditpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import artistedit.ArtistEditView

/**
 * Presenter of the artist edit screen; FragmentInjectorImpl.injectArtistEditDialog builds it and
 * hands it the collaborators it keeps below.
 */
class ArtistEditPresenter(
    val view: ArtistEditView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<ArtistEditView>()
