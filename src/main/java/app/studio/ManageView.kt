/*
 * Sets out the calls a caller uses to drive the studio home screen. They cover load state, network
 * error and empty screens, the refresh control, the lorderio section, user details, and song and
 * chart totals.
 */
package app.studio

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.User

interface ManageView {

    fun showStats(loadState: LoadState)
    fun showNetworkError()
    fun showEmptyState()
    fun setRefreshEnabled(enabled: Boolean)
    fun refreshContent()
    fun setLorderioVisible(visible: Boolean)
    fun showUserInfo(user: User)
    fun showCounts(allPlayCount: Int, allLikeCount: Int, allCommentCount: Int)
    /**
     * Every flag and count here is nullable, so a caller can pass null for any of them.
     */
    fun updateSongFilters(
        accredited: Boolean?,
        feature: Boolean?,
        draftCount: Int?,
        blockedCount: Int?,
        allSongCount: Int?,
        playSongCount: Int?,
        likeSongCount: Int?,
        commentSongCount: Int?
    )

    /**
     * Takes three song-chart counts and three album-chart counts, and each one may be null.
     */
    fun updateChartCounts(
        todayRealtimeChartCount: Int?,
        thisWeeklyChartCount: Int?,
        monthlyChartCount: Int?,
        albumDailyChartCount: Int?,
        albumWeeklyChartCount: Int?,
        albumMonthChart: Int?
    )
}
