/*
 * Presenter for a paged timeline feed. Feed loading goes through a Paginator whose anonymous
 * PagedLoader fetches each page from the API endpoint, maps the response, applies schedulers and
 * DRM retry, then appends to the feeds list inherited from FeedListPresenter3. Each load outcome
 * sets feedLoadState and calls updateView. Logged-out users get featured users in place of the
 * usual empty state, and hideLoading does nothing for them.
 */
package app.feed.list

import app.account.ui.FeedView
import app.blocklist.MuteListManager
import app.callback.PagedLoader
import app.comment.ResponseMapperLambda
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.UserRepository
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.core.isFeedPublic
import app.feed.resource.FeedLikeHandler
import app.feed2.FeedRepositoryImpl
import app.pager.Paginator
import app.player.PlaybackControl
import app.player.PlayerController
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Feed
import io.reactivex.Single
import retrofit2.Response
import com.lorvinix.lorvinix.model.domain.Page
import javax.inject.Inject

class TimelineFeedPresenter @Inject constructor(
    override val view: FeedView,
    override val apiManager: ApiClient,
    override val currentUserManager: SessionManager,
    userLikedItemsManager: LikeSyncManager,
    private val playbackManager: PlayerController,
    override val followingListManager: UserRepository,
    eventTracker: AnalyticsTracker,
    feedViewsRecorder: FeedIdBuffer,
    override val likeFeedVisitor: FeedLikeHandler,
    override val auditionPlayer: PlaybackControl,
    override val feedInteractor: FeedRepositoryImpl,
    override val muteListManager: MuteListManager
) : FeedListPresenter3(
    view = view,
    apiManager = apiManager,
    currentUserManager = currentUserManager,
    userLikedItemsManager = userLikedItemsManager,
    playbackManager = playbackManager,
    followingListManager = followingListManager,
    eventTracker = eventTracker,
    feedViewsRecorder = feedViewsRecorder,
    likeFeedVisitor = likeFeedVisitor,
    auditionPlayer = auditionPlayer,
    feedInteractor = feedInteractor,
    muteListManager = muteListManager
) {

    private val feedPaginator = Paginator(
        object : PagedLoader<Feed> {
            override fun loadPage(paginator: Paginator<Feed>, page: Int, pageSize: Int): Single<Page<Feed>> {
                return apiManager.endpoint.getTimelineFeed(page, pageSize)
                    .map {
                        @Suppress("UNCHECKED_CAST")
                        (ResponseMapperLambda(6)(it) as Response<Page<Feed>>)
                    }
                    .applySchedulers()
                    .composeWithDrmRetry()
            }

            override fun onPageLoaded(paginator: Paginator<Feed>, items: List<Feed>, reset: Boolean) {
                // Only items for which isFeedPublic() is true are kept; a page of 10 with 3
                // non-public items adds 7.
                val publicItems = items.filter { it.isFeedPublic() }

                // On a reset the loading view is shown and the old feeds are cleared before the
                // new page is appended, so a refresh replaces the list rather than adding to it.
                if (reset) {
                    view.showLoading()
                    resetFeeds()
                }

                feeds.addAll(publicItems)
                feedLoadState = LoadState.FETCHED
                updateView()

                // Load-more is turned on only while more pages remain; nothing here turns it off
                // once the end is reached.
                if (!paginator.endReached) {
                    view.enableLoadMore()
                }
            }

            // On error the loaded feeds are left in place; only the load state changes.
            override fun onPageError(paginator: Paginator<Feed>, error: Throwable) {
                feedLoadState = LoadState.ERROR
                updateView()
            }

        }
    )

    override fun getPaginator(): Paginator<Feed> = feedPaginator

    /**
     * A logged-out user gets the EMPTY state and a featured-users load in place of the default
     * empty view.
     */
    override fun showEmptyState() {
        if (currentUserManager.isLoggedIn()) {
            super.showEmptyState()
        } else {
            feedLoadState = LoadState.EMPTY
            loadFeaturedUsers()
        }
    }

    override fun hideLoading() {
        // For a logged-out user this returns early, so the base hideLoading is never run.
        if (!currentUserManager.isLoggedIn()) return
        super.hideLoading()
    }

}
