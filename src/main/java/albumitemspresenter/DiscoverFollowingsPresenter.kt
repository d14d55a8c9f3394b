package albumitemspresenter

import albumitems.DiscoverFollowingsView
import app.core.ApiClient
import app.mvp.BasePresenter
import playbackinteractor.PlaybackInteractor

/**
 * Presenter of the discover followings screen;
 * FragmentInjectorImpl.injectDiscoverFollowingsFragment builds it and hands it the collaborators
 * it keeps below.
 */
class DiscoverFollowingsPresenter(
    val view: DiscoverFollowingsView,
    val apiManager: ApiClient,
    val playbackInteractor: PlaybackInteractor
) : BasePresenter<DiscoverFollowingsView>()
