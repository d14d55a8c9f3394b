package searchpresenter

import app.mvp.BasePresenter
import search.TopTagView
import searchinteractor.SearchInteractor

/**
 * Presenter of the top tag screen; FragmentInjectorImpl.injectTopTagFragment builds it and hands
 * it the collaborators it keeps below.
 */
class TopTagPresenter(
    val view: TopTagView,
    val searchInteractor: SearchInteractor
) : BasePresenter<TopTagView>()
