/*
 * Maps each feed kind to a string resource id for its label, returning one constant per
 * FeedTypeMapper method and never reading the feed argument. Album, song and playlist each get
 * their own released string when published and their own shared string when reposted. Venue
 * activity gets the verified tag string, and undefined returns -1 instead of a string id. Unlike
 * the icon mapper, the content kinds return a real string id rather than 0, so only the undefined
 * result needs handling before the id is resolved.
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

class FeedLabelResIds : FeedTypeMapper<Int?> {
    override fun visitPublishAlbum(publishAlbumFeed: PublishAlbumFeed): Int? {
        return R.string.social_page_feed_album_released_title
    }

    override fun visitVenueActivity(venueActivityFeed: VenueActivityFeed): Int? {
        // Venue activity is the only kind labelled with the verified tag string; no other method
        // here returns it.
        return R.string.social_page_feed_verified_tag_title
    }

    override fun visitMerchandise(merchandiseFeed: MerchandiseFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitUndefined(undefinedFeed: UndefinedFeed): Int? {
        // -1 is not an R.string id and is the only such value this mapper returns; it is also not
        // null, so a null check alone does not catch it.
        return -1
    }

    override fun visitDraw(drawFeed: DrawFeed): Int? {
        // Draw, image, video, poll, text and live audio reuse the merchandise tag string, so seven
        // kinds share one label.
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitImage(imageFeed: ImageFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitVideo(videoFeed: VideoFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitPublishSong(publishSongFeed: PublishSongFeed): Int? {
        return R.string.social_page_feed_song_released_title
    }

    override fun visitPoll(pollFeed: PollFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitRepostSong(repostSongFeed: RepostSongFeed): Int? {
        return R.string.social_page_feed_song_shared_title
    }

    override fun visitText(textFeed: TextFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitPublishPlaylist(publishPlaylistFeed: PublishPlaylistFeed): Int? {
        return R.string.social_page_feed_playlist_released_title
    }

    override fun visitLiveAudio(liveAudioFeed: LiveAudioFeed): Int? {
        return R.string.social_page_feed_merchandise_tag_title
    }

    override fun visitRepostAlbum(repostAlbumFeed: RepostAlbumFeed): Int? {
        return R.string.social_page_feed_album_shared_title
    }

    override fun visitRepostPlaylist(repostPlaylistFeed: RepostPlaylistFeed): Int? {
        return R.string.social_page_feed_playlist_shared_title
    }
}
