/*
 * Declares the screen callbacks MyPlaylistsPresenter implements: clicks, playback, refresh, paging
 * and tab selection, on top of Lifecycle2.
 */
package playlist.picker

import android.view.View
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist

interface MyPlaylistsView : Lifecycle2 {

    fun onCurrentUserClicked()

    fun onPlayableItemClicked(view: View?, playableItem: PlayableItem)

    fun onPlaylistClicked(playlist: Playlist)

    fun onCreatePlaylistClicked()

    fun onPlayPlayableItems()

    fun onRefreshRequested()

    fun onLoadMore()

    /**
     * In the presenter, clears the loaded lists and restarts from the first page of the selected
     * source.
     */
    fun reloadPlaylists()

    fun playLikedSongs()

    /**
     * In the presenter, restarts paging but keeps the rows already shown.
     */
    fun resetPaginator()
    fun onPlaySongs()
    fun onUserPlaylistsClicked()


    fun onSubscribedTabSelected()

    fun onMyPlaylistTabSelected()
}
