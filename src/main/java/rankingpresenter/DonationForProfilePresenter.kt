package rankingpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import donationprofile.DonationForProfileView
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the donation for profile screen;
 * FragmentInjectorImpl.injectDonationForProfileFragment builds it and hands it the collaborators
 * it keeps below.
 */
class DonationForProfilePresenter(
    val view: DonationForProfileView,
    val playbackInteractor: PlaybackInteractorImpl,
    val apiManager: ApiClient
) : BasePresenter<DonationForProfileView>()
