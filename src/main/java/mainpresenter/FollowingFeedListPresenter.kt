package mainpresenter

import app.blocklist.SongRepository
import app.core.ApiClient
import app.mvp.BasePresenter
import main.FollowingFeedListView

/**
 * Presenter of the following feed list screen;
 * FragmentInjectorImpl.injectFollowingFeedListFragment builds it and hands it the collaborators it
 * keeps below.
 */
class FollowingFeedListPresenter(
    val view: FollowingFeedListView,
    val apiManager: ApiClient,
    val songRepository: SongRepository
) : BasePresenter<FollowingFeedListView>()
