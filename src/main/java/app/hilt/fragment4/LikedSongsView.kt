package app.hilt.fragment4

import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Presenter-facing contract. showLoading, showContent and showEmptyState each set the visibility
 * of every state view, so call only one per state change.
 */
interface LikedSongsView {

    // RecyclerView

    /**
     * Show the contents of the liked song list
     *
     * @param playableItems items to display
     */
    fun showSongs(playableItems: ArrayList<PlayableItem>)


    // Individual Song Update

    /**
     * show song count
     *
     * @param songCount the count of songs
     */
    fun showSongCount(songCount: Int)


    // Refresh Indicator

    /**
     * hide refresh loading
     */
    fun hideRefresh()


    // Presenter States

    /**
     * show error layout with retry
     */
    fun showLoading()

    /**
     * show song list
     */
    fun showContent()

    /**
     * show empty state
     */
    fun showEmptyState()

    /** The likes could not be synced. */
    fun showMessage()

}
