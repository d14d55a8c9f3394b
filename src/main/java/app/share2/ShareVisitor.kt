/*
 * Supplies do-nothing defaults for every feed and item visit, so a subclass overrides only the
 * kinds it can share; visitSong is left for subclasses to supply. ShareVisitor holds the analytics
 * tracker, the optional API manager and the event name. Subclasses call its two helpers after
 * sharing: trackShareEvent logs an analytics event, and shareItemOnServer sends a request to the
 * endpoint for the item's type.
 */
package app.share2

import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawFeed
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.ImageFeed
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.MerchandiseFeed
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollFeed
import com.lorvinix.lorvinix.model.domain.PublishAlbumFeed
import com.lorvinix.lorvinix.model.domain.PublishPlaylistFeed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.RepostAlbumFeed
import com.lorvinix.lorvinix.model.domain.RepostPlaylistFeed
import com.lorvinix.lorvinix.model.domain.RepostSongFeed
import com.lorvinix.lorvinix.model.domain.ShareableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed

abstract class ShareVisitor(
    val eventTracker: AnalyticsTracker,
    val shareDependencies: ApiManager?,
    val sharingEventName: String
) : FeedVisitor {

    override fun visitPublishAlbumFeed(publishAlbumFeed: PublishAlbumFeed) {
        // no implementation
    }

    override fun visitVenueActivityFeed(venueActivityFeed: VenueActivityFeed) {
        // no implementation
    }

    override fun visitMerchandiseFeed(merchandiseFeed: MerchandiseFeed) {
        // no implementation
    }

    /**
     * Final, so no subclass can make undefined feeds shareable; visitPollFeed below is sealed the
     * same way.
     */
    final override fun visitUndefinedFeed(undefinedFeed: UndefinedFeed) {
        // no implementation
    }

    override fun visitDrawFeed(drawFeed: DrawFeed) {
        // no implementation
    }

    override fun visitImageFeed(imageFeed: ImageFeed) {
        // no implementation
    }

    override fun visitVideoFeed(videoFeed: VideoFeed) {
        // no implementation
    }

    override fun visitPublishSongFeed(publishSongFeed: PublishSongFeed) {
        // no implementation
    }

    final override fun visitPollFeed(pollFeed: PollFeed) {
        // no implementation
    }

    override fun visitRepostSongFeed(repostSongFeed: RepostSongFeed) {
        // no implementation
    }

    override fun visitTextFeed(textFeed: TextFeed) {
        // no implementation
    }

    override fun visitPublishPlaylistFeed(publishPlaylistFeed: PublishPlaylistFeed) {
        // no implementation
    }

    override fun visitLiveAudioFeed(liveAudioFeed: LiveAudioFeed) {
        // no implementation
    }

    override fun visitRepostAlbumFeed(repostAlbumFeed: RepostAlbumFeed) {
        // no implementation
    }

    override fun visitRepostPlaylistFeed(repostPlaylistFeed: RepostPlaylistFeed) {
        // no implementation
    }

    override fun visitVenueActivity(venueActivity: VenueActivity) {
        // no implementation
    }

    override fun visitAlbum(album: Album) {
        // no implementation
    }

    override fun visitPlaylist(playlist: Playlist) {
        // no implementation
    }

    override fun visitUser(user: User) {
        // no implementation
    }

    /**
     * Logs one event named by sharingEventName with a bundle holding url and destination; either
     * may be null and is stored as a null string entry.
     */
    fun trackShareEvent(url: String?, destination: String?) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("destination", destination)
        }

        eventTracker.logEvent(sharingEventName, bundle)
    }

    // Reports the share to the server through the endpoint matching the item's type
    fun shareItemOnServer(shareableItem: ShareableItem, gateway: String) {
        // With no ApiManager nothing is sent. The when picks the endpoint by runtime type, testing
        // Song, Playlist, Album and VenueActivity before the general Feed case. Any other item
        // yields null, and because let is inline the Elvis return exits the whole function.
        shareDependencies?.let {
            val single = when (shareableItem) {
                is Song -> it.endpoint.shareSong(shareableItem.id, gateway)
                is Playlist -> it.endpoint.sharePlaylist(shareableItem.id, gateway)
                is Album -> it.endpoint.shareAlbum(shareableItem.id, gateway)
                is VenueActivity -> it.endpoint.shareVenueActivity(shareableItem.id, gateway)
                is Feed -> it.endpoint.shareFeed(shareableItem.id, gateway)
                else -> null
            } ?: return

            // The request passes through the project's retry, scheduler and single-composition
            // helpers in that order. It is then subscribed with empty callbacks, so neither the
            // response nor any error reaches the caller.
            single
                .composeWithDrmRetry()
                .applySchedulers()
                .composeSingle()
                .subscribe({ }, { })
        }
    }
}
