package playlistmainpresenter

import albumlist.AlbumListView
import app.core.ApiClient
import app.core.PlaylistRepository
import app.core.SessionManager
import app.mvp.BasePresenter

/**
 * Presenter of the album list screen; FragmentInjectorImpl.injectAlbumListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class AlbumListPresenter(
    val view: AlbumListView,
    val apiManager: ApiClient,
    val localDataSource: PlaylistRepository,
    val currentUserManager: SessionManager
) : BasePresenter<AlbumListView>()
