package app.account.ui

import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Presenter-driven screen contract; state methods switch empty, error and loading views.
 */
interface PlaylistView {
    fun addShuffleHeader(position: Int)

    fun showSongs(playableItems: List<PlayableItem>)

    fun stopRefreshing()

    fun showEmpty()

    fun showError()

    fun showLoading()

    fun hideStates()

    /** Whether the song list is scrolled to its top. */
    fun isSongListAtTop(): Boolean

    /** Switches the home screen to its Discover (explore) tab. */
    fun openExplorePage()
}
