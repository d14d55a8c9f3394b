package app.playlist

import app.core.SongPager
import app.display.PlayableListItem
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.functions.Consumer

/**
 * Dispatches on kind: 0 treats the value as a loaded Playlist for a PlayableListPresenter, any
 * other value as a Page for a SongPager. A mismatched target or value type throws
 * ClassCastException.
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
            else -> {
                val safePage = t as Page<*>
                val downcast = target as SongPager
                // Ended when the page matches pageSize or falls short of its own limit. With limit
                // 20 and pageSize 30, a 20-item page keeps paging, while a 12-item page ends it.
                downcast.isEnded =
                    safePage.results.size == downcast.pageSize || safePage.results.size != safePage.limit
                downcast.speedIndex = 50
                val size = safePage.results.size
                val listener = downcast.errorBottomSheet
                listener.onItemCountLoaded(downcast, size)
                // pendingTask is set before onPageLoaded, so the listener sees the updated value.
                downcast.pendingTask = downcast.currentTask
                listener.onPageLoaded(downcast, safePage.results)
                // Cleared only after both listener callbacks, so isLoading stays true while they
                // run.
                downcast.isLoading = false
            }
        }
    }
}
