/*
 * Contract for a song detail screen, through which its caller pushes song credits, dates, album,
 * like and follow state, subtitle, share caption, awards and loading, error, empty or content
 * states into the view. It extends PlaybackCallbacks, so an implementation also takes the playback
 * callbacks.
 */
package app.detail

import app.featuring.FeaturingUser
import app.playback2.PlaybackCallbacks
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.ContestAwards
import com.lorvinix.lorvinix.model.domain.Song
import java.util.Date

interface DetailView : PlaybackCallbacks {
    fun showSongCredits(song: Song, users: List<FeaturingUser>)
    fun showReleaseDate(releaseDate: Date)
    fun showScheduleDate(scheduleDate: Date)
    fun showPublishDate(publishDate: Date)
    fun showEndDate(endDate: Date)
    fun setLiked(liked: Boolean)
    fun setFollowing(following: Boolean)
    /**
     * The album is nullable, so an implementation must handle a song that has none.
     */
    fun showAlbum(album: Album?)
    fun showPlaySeconds(playSeconds: Int)
    fun showDefaultSubtitle()
    fun hideLoading()
    fun showEmptyState()
    /**
     * Both subtitle setters accept null.
     */
    fun setSubtitle(subtitle: String?)
    fun showSubtitle(subtitle: String?)
    /**
     * The only member returning a value: the view reports its current title text.
     */
    fun getTitleText(): String
    fun bindHeader(hidden: () -> Unit, cancel: () -> Unit)
    fun bindData(hidden: () -> Unit, cancel: () -> Unit)
    fun setShareCaption(caption: String, showShareButton: Boolean)
    fun showSongPrivacyMenu(delete: () -> Unit)
    fun showError()
    fun showContent()
    fun refreshList()
    fun openLink(message: String, delete: () -> Unit)
    fun showTotal(totalCount: Int)
    fun finishView()
    fun showSong(song: Song)
    /** The contest awards the song won; an empty list shows none. */
    fun showSongAwards(awards: List<ContestAwards>)
}
