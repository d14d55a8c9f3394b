package app.playlist

import app.display.PlayableListItem
import com.lorvinix.lorvinix.model.domain.Album
import io.reactivex.functions.Consumer

/**
 * Kind 0 refreshes a PlayableListPresenter with a loaded Album; other kinds do nothing. A wrong
 * pairing throws ClassCastException.
 */
internal class AlbumOrErrorConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                val safeAlbum = t as Album
                val downcast = target as PlayableListPresenter
                downcast.playableItem = safeAlbum
                val view = downcast.view
                view.hideError()
                view.showPlayableItem(PlayableListItem(safeAlbum))
                downcast.loadComments()
                downcast.updateVisibilityState()
                downcast.refreshSongList()
            }
        }
    }
}
