package showpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import app.support.VenueActivityRepository
import show.AccountHiddenVenuesListView

/**
 * Presenter of the account hidden venues screen;
 * FragmentInjectorImpl.injectAccountHiddenVenuesListFragment builds it and hands it the
 * collaborators it keeps below.
 */
class AccountHiddenVenuesPresenter(
    val view: AccountHiddenVenuesListView,
    val apiManager: ApiClient,
    val venueActivityRepository: VenueActivityRepository
) : BasePresenter<AccountHiddenVenuesListView>()
