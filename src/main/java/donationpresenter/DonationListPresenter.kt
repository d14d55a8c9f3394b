package donationpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import donation.DonationListView

/**
 * Presenter of the donation list screen; FragmentInjectorImpl.injectDonationListFragment builds it
 * and hands it the collaborators it keeps below.
 */
class DonationListPresenter(
    val view: DonationListView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<DonationListView>()
