package followuserpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import followuser.FavoriteSelectionView

/**
 * Presenter of the favorite selection screen; FragmentInjectorImpl.injectFavoriteSelectionDialog
 * builds it and hands it the collaborators it keeps below.
 */
class FavoriteSelectionPresenter(
    val view: FavoriteSelectionView,
    val apiManager: ApiClient
) : BasePresenter<FavoriteSelectionView>()
