package catalogpresenter

import app.mvp.BasePresenter
import catalog.CatalogFeedView
import cataloginteractor.CatalogInteractor

/**
 * Presenter of the catalog feed screen; FragmentInjectorImpl.injectCatalogFeedFragment builds it
 * and hands it the collaborators it keeps below.
 */
class CatalogFeedPresenter(
    val view: CatalogFeedView,
    val interactor: CatalogInteractor
) : BasePresenter<CatalogFeedView>()
