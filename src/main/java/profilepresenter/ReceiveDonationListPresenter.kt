package profilepresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import profile.ReceiveDonationListView

/**
 * Presenter of the receive donation list screen;
 * FragmentInjectorImpl.injectReceiveDonationListFragment builds it and hands it the collaborators
 * it keeps below.
 */
class ReceiveDonationListPresenter(
    val view: ReceiveDonationListView,
    val apiManager: ApiClient
) : BasePresenter<ReceiveDonationListView>()
