/*
 * Maps each feed kind to a drawable resource id for its activity icon, with one constant return
 * per FeedTypeMapper method and the feed argument never read, so the result depends only on which
 * method is called. The three publish kinds share one check icon, the three repost kinds share one
 * icon, and venue activity has its own pin. The seven remaining content kinds return 0 and
 * undefined returns -1, so a caller using the result as a drawable must handle these two plain
 * numbers apart from the R.drawable ids and from each other.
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

class FeedIconResIds : FeedTypeMapper<Int?> {
    override fun visitPublishAlbum(publishAlbumFeed: PublishAlbumFeed): Int? {
        return R.drawable.ic_activity_check_big_48
    }

    override fun visitVenueActivity(venueActivityFeed: VenueActivityFeed): Int? {
        return R.drawable.ic_activity_pin_48
    }

    override fun visitMerchandise(merchandiseFeed: MerchandiseFeed): Int? {
        // Merchandise, draw, image, video, poll, text and live audio all return 0 rather than a
        // drawable id, so these seven kinds cannot be told apart by their icon value.
        return 0
    }

    override fun visitUndefined(undefinedFeed: UndefinedFeed): Int? {
        // Undefined is the only kind mapped to -1, which keeps it distinct from the 0 returned for
        // the content kinds.
        return -1
    }

    override fun visitDraw(drawFeed: DrawFeed): Int? {
        return 0
    }

    override fun visitImage(imageFeed: ImageFeed): Int? {
        return 0
    }

    override fun visitVideo(videoFeed: VideoFeed): Int? {
        return 0
    }

    override fun visitPublishSong(publishSongFeed: PublishSongFeed): Int? {
        return R.drawable.ic_activity_check_big_48
    }

    override fun visitPoll(pollFeed: PollFeed): Int? {
        return 0
    }

    override fun visitRepostSong(repostSongFeed: RepostSongFeed): Int? {
        return R.drawable.ic_activity_rt_big_48
    }

    override fun visitText(textFeed: TextFeed): Int? {
        return 0
    }

    override fun visitPublishPlaylist(publishPlaylistFeed: PublishPlaylistFeed): Int? {
        return R.drawable.ic_activity_check_big_48
    }

    override fun visitLiveAudio(liveAudioFeed: LiveAudioFeed): Int? {
        return 0
    }

    override fun visitRepostAlbum(repostAlbumFeed: RepostAlbumFeed): Int? {
        return R.drawable.ic_activity_rt_big_48
    }

    override fun visitRepostPlaylist(repostPlaylistFeed: RepostPlaylistFeed): Int? {
        return R.drawable.ic_activity_rt_big_48
    }
}
