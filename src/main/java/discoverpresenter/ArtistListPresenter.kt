package discoverpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.player.PlayerController
import discover.ArtistListView

/**
 * Presenter of the artist list screen; FragmentInjectorImpl.injectArtistListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class ArtistListPresenter(
    val view: ArtistListView,
    val apiManager: ApiClient,
    val playbackManager: PlayerController
) : BasePresenter<ArtistListView>()
