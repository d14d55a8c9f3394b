/*
 * Callbacks a presenter uses to drive a likes list screen: items, empty state, progress, refresh
 * spinner and shuffle header.
 */
package app.hilt.fragment4

import com.lorvinix.lorvinix.model.domain.PlayableItem

interface ListPageView {
    fun hideAllStates()
    fun showMessage()
    fun showPlayableItems(playableItems: ArrayList<PlayableItem>)
    fun showEmptyState()
    fun hideRefreshing()
    fun showProgress()
    fun showPlayShuffle(playCount: Int)
}
