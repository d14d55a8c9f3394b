package artistpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import artist.ArtistView

/**
 * Presenter of the artist screen; FragmentInjectorImpl.injectArtistFragment builds it and hands it
 * the collaborators it keeps below.
 */
class ArtistPresenter(
    val view: ArtistView,
    val apiManager: ApiClient
) : BasePresenter<ArtistView>()
