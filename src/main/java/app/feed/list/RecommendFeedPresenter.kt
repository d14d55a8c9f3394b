/*
 * Runs a recommended-feed list on top of FeedListPresenter3, supplying only the paginator. For
 * each page, the Paginator calls loadPage, which asks the recommendFeed endpoint for that page,
 * converts the response into a Page and keeps its results. onPageLoaded then drops non-public
 * feeds, appends the rest to the inherited feeds list and refreshes the view. onPageError marks
 * the load state as ERROR. feeds, feedLoadState, view and updateView all come from the base class.
 */
package app.feed.list

import app.account.ui.FeedView
import app.blocklist.MuteListManager
import app.callback.PagedLoader
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.ResponseVenueActivityMapper
import app.core.SessionManager
import app.core.UserRepository
import app.core.applySchedulers
import app.core.bindLifecycle
import app.core.isFeedPublic
import app.feed.resource.FeedLikeHandler
import app.feed2.FeedRepositoryImpl
import app.notification.ResponseConverter
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlayerController
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.entity._Page
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

/**
 * Every parameter is forwarded unchanged to the base class, and playbackManager is also kept as a
 * private property here.
 */
class RecommendFeedPresenter @Inject constructor(
    view: FeedView,
    apiManager: ApiClient,
    currentUserManager: SessionManager,
    userLikedItemsManager: LikeSyncManager,
    private val playbackManager: PlayerController,
    followingListManager: UserRepository,
    eventTracker: AnalyticsTracker,
    feedViewsRecorder: FeedIdBuffer,
    likeFeedVisitor: FeedLikeHandler,
    auditionPlayer: PlaybackControl,
    feedInteractor: FeedRepositoryImpl,
    muteListManager: MuteListManager
) : FeedListPresenter3(
    view,
    apiManager,
    currentUserManager,
    userLikedItemsManager,
    playbackManager,
    followingListManager,
    eventTracker,
    feedViewsRecorder,
    likeFeedVisitor,
    auditionPlayer,
    feedInteractor,
    muteListManager
) {
    private val feedPaginator = Paginator<Feed>(object : PagedLoader<Feed> {
        override fun loadPage(paginator: Paginator<Feed>, page: Int, pageSize: Int): Single<List<Feed>> {
            // The paginator supplies page and pageSize.
            return apiManager.endpoint
                .recommendFeed(page, pageSize)
                .map(ResponseVenueActivityMapper<Response<_Page<Feed>>, Response<Page<Feed>>>(0, ResponseConverter(2)))
                .applySchedulers()
                .map { it.results }
                .bindLifecycle()
        }

        override fun onPageLoaded(paginator: Paginator<Feed>, items: List<Feed>, refresh: Boolean) {
            // Example: a page of 20 items with 3 non-public ones appends 17. A page with no public
            // items still sets FETCHED.
            val publicFeeds = items.filter { it.isFeedPublic() }

            // On refresh the old feeds are cleared before appending, so the new page replaces the
            // list instead of extending it.
            if (refresh) {
                view.showLoading()
                resetFeeds()
            }

            feeds.addAll(publicFeeds)
            feedLoadState = LoadState.FETCHED

            updateView()

            // Load more is enabled only while the paginator has not reached the end; nothing is
            // called here once it has.
            if (paginator.isEndReached.not()) {
                view.enableLoadMore()
            }
        }

        override fun onPageError(paginator: Paginator<Feed>, error: Throwable) {
            // Feeds that are already loaded stay in the list; only the state and the view change.
            feedLoadState = LoadState.ERROR
            updateView()
        }
    })

    /**
     * Each call returns the same paginator instance, created once with this presenter.
     */
    override fun getPaginator(): Paginator<Feed> {
        return feedPaginator
    }
}
