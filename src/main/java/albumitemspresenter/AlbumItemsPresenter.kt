package albumitemspresenter

import albumitems.AlbumItemsView
import app.core.ApiClient
import app.mvp.BasePresenter
import playbackinteractor.PlaybackInteractor

/**
 * Presenter of the album items screen; FragmentInjectorImpl.injectAlbumItemsFragment builds it and
 * hands it the collaborators it keeps below.
 */
class AlbumItemsPresenter(
    val view: AlbumItemsView,
    val playbackInteractor: PlaybackInteractor,
    val apiManager: ApiClient
) : BasePresenter<AlbumItemsView>()
