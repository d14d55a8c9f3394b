/*
 * Maps each feed kind to a string resource id for its item title, with one constant per
 * FeedTypeMapper method and the feed argument unused. Titles are coarser than labels: all three
 * publish kinds share the album-new title and all three repost kinds share the album-repost title,
 * so song, album and playlist cannot be told apart by title alone. Venue activity has its own
 * title, seven content kinds share the generic title, and undefined returns -1.
 */
package app.feed.resource

import com.lorvinix.lorvinix.R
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

class FeedTitleResIds : FeedTypeMapper<Int?> {
    override fun visitPublishAlbum(publishAlbumFeed: PublishAlbumFeed): Int? {
        return R.string.social_feed_item_album_new_title
    }

    override fun visitVenueActivity(venueActivityFeed: VenueActivityFeed): Int? {
        return R.string.social_feed_item_venue_activity_title
    }

    override fun visitMerchandise(merchandiseFeed: MerchandiseFeed): Int? {
        // The generic title is returned for merchandise, draw, image, video, poll, text and live
        // audio; giving one of them a distinct title means changing only its method here.
        return R.string.social_feed_item_generic_title
    }

    override fun visitUndefined(undefinedFeed: UndefinedFeed): Int? {
        // -1 is the only value here that is not an R.string id, matching the undefined case in the
        // icon and label mappers, so the same -1 check applies to the result of all three.
        return -1
    }

    override fun visitDraw(drawFeed: DrawFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitImage(imageFeed: ImageFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitVideo(videoFeed: VideoFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitPublishSong(publishSongFeed: PublishSongFeed): Int? {
        // Song publish reuses the album-new title rather than a song-specific string, just as
        // playlist publish does.
        return R.string.social_feed_item_album_new_title
    }

    override fun visitPoll(pollFeed: PollFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitRepostSong(repostSongFeed: RepostSongFeed): Int? {
        return R.string.social_feed_item_album_repost_title
    }

    override fun visitText(textFeed: TextFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitPublishPlaylist(publishPlaylistFeed: PublishPlaylistFeed): Int? {
        return R.string.social_feed_item_album_new_title
    }

    override fun visitLiveAudio(liveAudioFeed: LiveAudioFeed): Int? {
        return R.string.social_feed_item_generic_title
    }

    override fun visitRepostAlbum(repostAlbumFeed: RepostAlbumFeed): Int? {
        return R.string.social_feed_item_album_repost_title
    }

    override fun visitRepostPlaylist(repostPlaylistFeed: RepostPlaylistFeed): Int? {
        return R.string.social_feed_item_album_repost_title
    }
}
