package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hilt.fragment3.PlayHistoryFragment

/**
 * Pull-to-refresh handler shared by list screens; kind picks the screen whose presenter reloads,
 * and target must be that screen or the cast throws.
 */
class RefreshDispatcher(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            // 3: the play history list reloads from its first page.
            else -> (target as PlayHistoryFragment).presenter.onRefresh()
        }
    }
}
