/*
 * Sends a like or unlike request for a feed item reached through visitor dispatch, and for album,
 * song and playlist posts records the resulting like state in LikeSyncManager. Every visit method
 * except visitUndefined calls toggleLike, subscribes to the returned Single and adds that
 * subscription to the injected DisposableComponentImpl rather than keeping it itself. toggleLike
 * picks the request from the feed's current isLike, unwraps the server's likable item, applies
 * error mapping and the retry policy, then hands the updated feed to a CallbackDispatcher before
 * the subscriber sees it. Failures are logged in toggleLike and again in each subscriber.
 */
package app.feed.resource

import app.core.ApiClient
import app.core.SessionManager
import app.core.LikeSyncManager
import app.core.MediaExtractorsFactory
import app.core.applyErrorMapping
import app.core.applyRetryPolicy
import app.core.applySchedulers
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.presenter2.CallbackDispatcher
import app.interaction.InteractionListener
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.RepostAlbumFeed
import com.lorvinix.lorvinix.model.domain.RepostPlaylistFeed
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed

/**
 * As a FeedTypeMapper<Unit?>, each visit method returns Unit except visitUndefined, which returns
 * null. Being a singleton, one instance and one disposable container serve every caller.
 */
@Singleton
class FeedLikeHandler @Inject constructor(
    val apiManager: ApiClient,
    val userLikedItemsManager: LikeSyncManager,
    val globalDisposableContainer: DisposableComponentImpl,
    val currentUserManager: SessionManager,
    val followSuggestionManager: InteractionListener
) : FeedTypeMapper<Unit?> {

    /**
     * Album publishes are one of only three feed types whose result is written to LikeSyncManager;
     * the other feed types rely only on the dispatcher callback inside toggleLike.
     */
    override fun visitPublishAlbum(publishAlbumFeed: PublishAlbumFeed) {
        // The album comes from the feed passed in, while the flag comes from the returned feed,
        // where isLike == true turns a null into false, so a null response flag stores the album
        // as not liked.
        toggleLike(publishAlbumFeed)
            .subscribe({
                // Nothing is recorded locally without a current user or without the feed's album;
                // the album's like state follows the feed the server returned.
                currentUserManager.userInfo?.let { userInfo ->
                    publishAlbumFeed.content?.actionObject?.let { album ->
                        userLikedItemsManager.setLiked(album, it.isLike == true)
                    }
                }
            }, {
                // toggleLike already logs in doOnError; supplying this handler still matters,
                // because a subscribe call without an error callback would send the failure to
                // RxJava's global handler as an unhandled error.
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * Venue activity likes are sent, but nothing is recorded locally; the empty success lambda
     * leaves any follow-up to the CallbackDispatcher run in toggleLike.
     */
    override fun visitVenueActivity(venueActivityFeed: VenueActivityFeed) {
        toggleLike(venueActivityFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitMerchandise(merchandiseFeed: MerchandiseFeed) {
        toggleLike(merchandiseFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * Undefined feeds send no request and create no subscription.
     */
    override fun visitUndefined(undefinedFeed: UndefinedFeed): Unit? = null

    override fun visitDraw(drawFeed: DrawFeed) {
        toggleLike(drawFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitImage(imageFeed: ImageFeed) {
        toggleLike(imageFeed)
            .subscribe({
            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitVideo(videoFeed: VideoFeed) {
        toggleLike(videoFeed)
            .subscribe({
            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * Song publishes update LikeSyncManager the same way as albums, keyed by the song object from
     * the original feed.
     */
    override fun visitPublishSong(publishSongFeed: PublishSongFeed) {
        toggleLike(publishSongFeed)
            .subscribe({
                // With no user, or no song in the feed, nothing is stored.
                currentUserManager.userInfo?.let { userInfo ->
                    publishSongFeed.content?.actionObject?.let { song ->
                        userLikedItemsManager.setLiked(song, it.isLike == true)
                    }
                }
            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitPoll(pollFeed: PollFeed) {
        toggleLike(pollFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * Reposts of songs, albums and playlists are not written to LikeSyncManager, even though the
     * matching publish types are.
     */
    override fun visitRepostSong(repostSongFeed: RepostSongFeed) {
        toggleLike(repostSongFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitText(textFeed: TextFeed) {
        toggleLike(textFeed)
            .subscribe({
            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * Playlist publishes update LikeSyncManager the same way as albums and songs.
     */
    override fun visitPublishPlaylist(publishPlaylistFeed: PublishPlaylistFeed) {
        toggleLike(publishPlaylistFeed)
            .subscribe({
                // With no user, or no playlist in the feed, nothing is stored.
                currentUserManager.userInfo?.let { userInfo ->
                    publishPlaylistFeed.content?.actionObject?.let { playlist ->
                        userLikedItemsManager.setLiked(playlist, it.isLike == true)
                    }
                }
            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitLiveAudio(liveAudioFeed: LiveAudioFeed) {
        toggleLike(liveAudioFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitRepostAlbum(repostAlbumFeed: RepostAlbumFeed) {
        toggleLike(repostAlbumFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    override fun visitRepostPlaylist(repostPlaylistFeed: RepostPlaylistFeed) {
        toggleLike(repostPlaylistFeed)
            .subscribe({

            }, {
                Timber.e(it)
            })
            .addTo(globalDisposableContainer)
    }

    /**
     * The direction comes from the client's copy of the feed: isLike true sends deleteLikeFeed,
     * while false or null sends postLikeFeed. A feed with isLike null is therefore liked, never
     * unliked.
     */
    fun toggleLike(feed: Feed): Single<Feed> {
        val isLiked = feed.isLike == true
        return if (isLiked) {
            // Both endpoints take the feed id; whichever call is chosen goes through the same
            // chain below.
            apiManager.endpoint.deleteLikeFeed(feed.id)
        } else {
            apiManager.endpoint.postLikeFeed(feed.id)
        }
            .applySchedulers().map { item -> item.likableItem!! }
            .applyErrorMapping()
            .applyRetryPolicy()
            .compose(MediaExtractorsFactory.applySchedulers())
            // The follow suggestion after a like, and the feed the server returned posted to the
            // lists that show it.
            .doOnSuccess { CallbackDispatcher(this, 14).invoke(it) }
            .doOnError {
                // Logging here does not consume the error; it still reaches each visit method's
                // error callback.
                Timber.e(it)
            }
    }

}
