package searchuserpresenter

import app.blocklist.BlockedUserManager
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.SessionManager
import app.mvp.BasePresenter
import searchuser.SearchResultUserView

/**
 * Presenter of the search result user screen; FragmentInjectorImpl.injectSearchResultUserFragment
 * builds it and hands it the collaborators it keeps below.
 */
class SearchResultUserPresenter(
    val view: SearchResultUserView,
    val followManager: BlockedUserManager,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient,
    val eventTracker: AnalyticsTracker
) : BasePresenter<SearchResultUserView>()
