package purchasedmusicpresenter

import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import purchasedmusic.PurchasedMusicView

/**
 * Presenter of the purchased music screen; FragmentInjectorImpl.injectPurchasedMusicFragment
 * builds it and hands it the collaborators it keeps below.
 */
class PurchasedMusicPresenter(
    val view: PurchasedMusicView,
    val apiManager: ApiClient,
    val currentUserManager: SessionManager
) : BasePresenter<PurchasedMusicView>()
