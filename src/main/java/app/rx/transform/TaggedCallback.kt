/*
 * One object serves as zip function, refresh listener, swipe-refresh listener or player position
 * supplier, with each method casting target to the type that call needs. type chooses the target
 * type only in onRefresh. The other methods cast regardless, so a mismatched target throws
 * ClassCastException.
 */
package app.rx.transform

import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshListener
import app.clap.ui.FrozenClapSongFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.songs.UserSongsFragment
import io.reactivex.functions.BiFunction

class TaggedCallback(
    private val target: Any,
    private val type: Int,
) : BiFunction<Any, Any, Pair<*, *>>,
    RefreshListener,
    SwipeRefreshLayout.OnRefreshListener,
    SimpleBasePlayer.PositionSupplier {

    override fun apply(first: Any, second: Any): Pair<*, *> =
        (target as Function2<Any, Any, Pair<*, *>>).invoke(first, second)

    override fun refresh() {
        when (type) {
            else -> (target as FrozenClapSongFragment).presenter.loadNextPage()
        }
    }

    override fun onRefresh() {
        when (type) {
            3 -> {
                (target as PlayHistoryFragment).presenter.onRefresh()
            }
            else -> {
                (target as UserSongsFragment).let {
                    // Stops the swipe spinner before asking the presenter to refresh.
                    it.binding.refreshLayout.isRefreshing = false
                    it.presenter.onRefresh()
                }
            }
        }
    }

    override fun get() = when (type) {
        else -> (target as Player).contentBufferedPosition
    }
}
