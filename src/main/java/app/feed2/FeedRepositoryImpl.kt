/*
 * Implements FeedRepository by sending feed requests through the inherited apiManager. Session
 * checks, playback, liking and view recording are handed to the injected collaborators. Every
 * network chain goes through applySchedulers, and all except getUserFeed also go through
 * composeWithDrmRetry. loadHomeFeeds combines two independent requests with zip, so its result
 * arrives only after both have finished.
 */
package app.feed2

import app.api.ApiManagerHolder
import app.core.ApiClient
import app.core.FeedIdBuffer
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.feed.resource.FeedLikeHandler
import app.player.PlayerController
import app.rx.RxCompose
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.User
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import okhttp3.ResponseBody

class FeedRepositoryImpl @Inject constructor(
    apiManager: ApiClient,
    val currentUserManager: SessionManager,
    val playbackManager: PlayerController,
    val likeFeedVisitor: FeedLikeHandler,
    val feedViewsRecorder: FeedIdBuffer
) : ApiManagerHolder(apiManager), FeedRepository {


    override fun isCurrentUserActive(): Boolean {
        return currentUserManager.needsPhoneVerification()
    }

    override fun isCurrentUserLoggedIn(): Boolean {
        return currentUserManager.isLoggedIn()
    }

    // The user's top feed (or an undefined feed on error) goes in front of the first page of feeds.
    override fun loadHomeFeeds(user: User): Single<List<Feed>> {
        // Requests page 0 with a page size of 5 and keeps only the page's results list.
        val feeds = apiManager.fetchUserFeeds(user = user, page = 0, pageSize = 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { page ->
                page.results
            }
        // A failure of the top-feed request becomes an UndefinedFeed, so this branch alone can
        // never fail the zip.
        val topFeed = getUserFeed(user)
            .onErrorReturn { UndefinedFeed() }
        // zip waits for both Singles and passes them to FeedListPrepender. An error from the feeds
        // request still fails the whole result, because only the top feed has a fallback. For
        // example, a top feed T and results [A, B] give [T, A, B].
        return Single.zip(topFeed, feeds, BiFunction<Feed, List<Feed>, List<Feed>>(FeedListPrepender()))
    }

    override fun playSong(song: Song) {
        playbackManager.playSong(song, true)
    }

    override fun playPlaylist(playlist: Playlist) {
        playbackManager.playPlaylist(playlist, 0, true)
    }

    override fun getFeed(feedId: String, recordViews: Boolean): Single<Feed> {
        // With recordViews the feed's id goes to the view recorder as well.
        if (recordViews) feedViewsRecorder.submitFeedIds(listOf(feedId))
        // The id has already been submitted before this chain is built, so it is recorded whether
        // or not the fetch succeeds. The chain is passed to RxCompose.compose with a fixed string.
        return RxCompose.compose(
            apiManager.fetchDetailFeed(feedId)
                .applySchedulers()
                .composeWithDrmRetry(),
            "compose(...)")
    }

    override fun getUserFeed(user: User): Single<Feed> {
        // This chain has no composeWithDrmRetry, unlike the other feed requests here.
        return (
            apiManager.fetchUserTopFeed(user)
                .applySchedulers()
            )
    }

    override fun playAlbum(album: Album) {
        playbackManager.playAlbum(album, 0)
    }

    override fun likeFeed(feed: Feed) {
        // Liking is dispatched through the feed's accept method to the injected FeedLikeHandler.
        feed.accept(likeFeedVisitor)
    }

    override fun deleteFeed(feedId: String): Single<ResponseContainer<ResponseBody>> {
        return RxCompose.compose(
            apiManager.deleteFeed(feedId)
                .applySchedulers()
                .composeWithDrmRetry(),
            "compose(...)")
    }
}
