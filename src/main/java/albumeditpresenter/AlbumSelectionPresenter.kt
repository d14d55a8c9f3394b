package albumeditpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import main.AlbumSelectionView

/**
 * Presenter of the album selection screen; FragmentInjectorImpl.injectAlbumSelectionDialog builds
 * it and hands it the collaborators it keeps below.
 */
class AlbumSelectionPresenter(
    val view: AlbumSelectionView,
    val apiManager: ApiClient
) : BasePresenter<AlbumSelectionView>()
