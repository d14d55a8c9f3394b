package app.playlist

import app.display.PlayableListItem
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.functions.Consumer

/**
 * Dispatches on kind: 0 treats the value as a loaded Playlist for a PlayableListPresenter; other
 * kinds do nothing. A mismatched target or value type throws ClassCastException.
 */
internal class SwitchingConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val safePlaylist = t as Playlist
                val downcast = target as PlayableListPresenter
                downcast.playableItem = safePlaylist
                val view = downcast.view
                view.hideError()
                view.showPlayableItem(PlayableListItem(safePlaylist))
                downcast.loadComments()
                downcast.updateVisibilityState()
                downcast.refreshSongList()
            }
        }
    }
}
