package songdetail

import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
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
}
