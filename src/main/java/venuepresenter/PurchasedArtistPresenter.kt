package venuepresenter

import app.core.SessionManager
import app.mvp.BasePresenter
import feedinteractor.PurchasedArtistInteractor
import venue.PurchasedArtistView

/**
 * Presenter of the purchased artist screen; FragmentInjectorImpl.injectPurchasedArtistFragment
 * builds it and hands it the collaborators it keeps below.
 */
class PurchasedArtistPresenter(
    val view: PurchasedArtistView,
    val purchasedArtistInteractor: PurchasedArtistInteractor,
    val currentUserManager: SessionManager
) : BasePresenter<PurchasedArtistView>()
