/*
 * One callback for each concrete content type that can be shared or shown. Five take plain items
 * (song, venue activity, album, playlist, user) and fifteen take feed entry types. An
 * implementation gets the typed object directly, with no casting, and does whatever it needs for
 * that type.
 */
package app.share2

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.DrawFeed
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
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TextFeed
import com.lorvinix.lorvinix.model.domain.UndefinedFeed
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.VenueActivityFeed
import com.lorvinix.lorvinix.model.domain.VideoFeed

interface FeedVisitor {
    /**
     * Callbacks for plain domain items.
     */
    fun visitSong(song: Song)
    fun visitVenueActivity(venueActivity: VenueActivity)
    fun visitAlbum(album: Album)
    fun visitPlaylist(playlist: Playlist)
    fun visitUser(user: User)

    /**
     * Callbacks for feed entry types; each entry type has its own method.
     */
    fun visitPublishAlbumFeed(publishAlbumFeed: PublishAlbumFeed)
    fun visitVenueActivityFeed(venueActivityFeed: VenueActivityFeed)
    fun visitMerchandiseFeed(merchandiseFeed: MerchandiseFeed)
    fun visitUndefinedFeed(undefinedFeed: UndefinedFeed)
    fun visitDrawFeed(drawFeed: DrawFeed)
    fun visitImageFeed(imageFeed: ImageFeed)
    fun visitVideoFeed(videoFeed: VideoFeed)
    fun visitPublishSongFeed(publishSongFeed: PublishSongFeed)
    fun visitPollFeed(pollFeed: PollFeed)
    fun visitRepostSongFeed(repostSongFeed: RepostSongFeed)
    fun visitTextFeed(textFeed: TextFeed)
    fun visitPublishPlaylistFeed(publishPlaylistFeed: PublishPlaylistFeed)
    fun visitLiveAudioFeed(liveAudioFeed: LiveAudioFeed)
    fun visitRepostAlbumFeed(repostAlbumFeed: RepostAlbumFeed)
    /**
     * The parameter is named playlist, but its type is RepostPlaylistFeed.
     */
    fun visitRepostPlaylistFeed(playlist: RepostPlaylistFeed)
}
