/*
 * Declares one method per feed kind, fifteen in all, each taking that concrete feed type and
 * returning a nullable T, so an implementation fixes a value for every kind in one place. The
 * three resource-id mappers in this package implement it with T = Int? and constant returns, and
 * none of them returns null. Adding a feed kind means adding a method here and an override in
 * every implementation, since the interface supplies no default bodies.
 */
package app.feed.resource

import com.lorvinix.lorvinix.model.domain.DrawFeed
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

/** Maps each kind of feed to a value of type [T]. */
interface FeedTypeMapper<T> {
    /**
     * The return type T? is nullable even when T itself is non-null, so any implementation may
     * return null for any kind.
     */
    fun visitPublishAlbum(publishAlbumFeed: PublishAlbumFeed): T?
    fun visitVenueActivity(venueActivityFeed: VenueActivityFeed): T?
    fun visitMerchandise(merchandiseFeed: MerchandiseFeed): T?
    fun visitUndefined(undefinedFeed: UndefinedFeed): T?
    fun visitDraw(drawFeed: DrawFeed): T?
    fun visitImage(imageFeed: ImageFeed): T?
    fun visitVideo(videoFeed: VideoFeed): T?
    fun visitPublishSong(publishSongFeed: PublishSongFeed): T?
    fun visitPoll(pollFeed: PollFeed): T?
    fun visitRepostSong(repostSongFeed: RepostSongFeed): T?
    fun visitText(textFeed: TextFeed): T?
    fun visitPublishPlaylist(publishPlaylistFeed: PublishPlaylistFeed): T?
    fun visitLiveAudio(liveAudioFeed: LiveAudioFeed): T?
    fun visitRepostAlbum(repostAlbumFeed: RepostAlbumFeed): T?
    fun visitRepostPlaylist(repostPlaylistFeed: RepostPlaylistFeed): T?
}
