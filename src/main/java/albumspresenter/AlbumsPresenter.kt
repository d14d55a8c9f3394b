package albumspresenter

import albums.AlbumsView
import app.core.ApiClient
import app.mvp.BasePresenter

/**
 * Presenter of the albums screen; FragmentInjectorImpl.injectAlbumsFragment builds it and hands it
 * the collaborators it keeps below.
 */
class AlbumsPresenter(
    val view: AlbumsView,
    val apiManager: ApiClient
) : BasePresenter<AlbumsView>()
