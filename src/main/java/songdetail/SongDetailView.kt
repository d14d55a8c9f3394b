package songdetail

import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import app.display.SongItem
import comment.CommentView

/**
 * Song detail actions, on top of the comment view for a Song.
 */
interface SongDetailView : CommentView<Song> {
    fun trackSongView()
    fun disableClapTooltip()
    fun loadRecommendedSongs()
    fun queuePlayable(item: PlayableItem, playables: List<PlayableItem>)
    fun onPlayButtonClicked()
    fun addSongToPlaylist(playlist: Playlist)
    fun onReloadRequested()

    /** Fetches the song again, with its comments, recommendations and clap state. */
    fun reload()

    /** Follows the stored song again (likes, follow state) after the view was rebuilt. */
    fun restoreState()

    /** The owner banner's Follow: follows the song's artist after a prompt, or unfollows them. */
    fun observeData()

    /** The header's Play: plays the song next. */
    fun initState()

    /** The shared-element transition ended; may be called more than once. */
    fun onEnterTransitionEnd()

    fun onArtistPressed()

    /** Follows the song's artist, or unfollows them when already followed. */
    fun toggleFollow()

    fun onBackPressed()

    fun onSharePressed()

    fun onShowReleaseSongPressed()

    fun onCheckSongHintPressed()

    fun playRecommended(target: PlayableItem, list: List<PlayableItem>)

    fun getRecommendedDialog()

    fun onCoverImageClicked(model: SongItem)

    fun onLikeClicked()

    fun reloadRecommendedSongs()

    fun onClapPressed()

    fun addToPlaylist(playlist: Playlist)

    fun onFeaturingUserClicked(user: User)

    fun onAiGeneratedTagClicked()

    fun onAiAssistedTagClicked()

    fun onToolbarMenuItemClicked(itemId: Int)

    fun onMenuItemClicked(itemId: Int)

    /** Opens the page where the user reports the song. */
    fun openReportPage()
}
