package mainpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import main.WaitingClapListView
import playbackinteractor.PlaybackInteractorImpl

/**
 * Presenter of the waiting clap list screen; FragmentInjectorImpl.injectWaitingClapListFragment
 * builds it and hands it the collaborators it keeps below.
 */
class WaitingClapListPresenter(
    val view: WaitingClapListView,
    val apiManager: ApiClient,
    val playbackInteractor: PlaybackInteractorImpl
) : BasePresenter<WaitingClapListView>()
