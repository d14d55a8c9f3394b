package albumeditpresenter

import albumedit.AlbumPlayableItemsView
import app.core.ApiClient
import app.mvp.BasePresenter

/**
 * Presenter of the album playable items screen;
 * FragmentInjectorImpl.injectAlbumPlayableItemsFragment builds it and hands it the collaborators
 * it keeps below.
 */
class AlbumPlayableItemsPresenter(
    val view: AlbumPlayableItemsView,
    val apiManager: ApiClient
) : BasePresenter<AlbumPlayableItemsView>()
