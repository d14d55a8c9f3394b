package subeditpresenter

import app.core.ApiClient
import app.mvp.BasePresenter
import playbackinteractor.PlaybackInteractor
import subedit.SubEditView

/**
 * Presenter of the sub edit screen; FragmentInjectorImpl.injectSubEditFragment builds it and hands
 * it the collaborators it keeps below.
 */
class SubEditPresenter(
    val view: SubEditView,
    val playbackInteractor: PlaybackInteractor,
    val apiManager: ApiClient
) : BasePresenter<SubEditView>()
