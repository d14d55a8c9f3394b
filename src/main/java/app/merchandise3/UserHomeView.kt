/*
 * Declares the presenter side of the user-home screen on top of Lifecycle2: binding a user,
 * reloading each section, starting playback, reporting the top-feed state and handling navigation
 * clicks.
 */
package app.merchandise3

import android.view.View
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import app.support.LoadState

interface UserHomeView : Lifecycle2 {
    /**
     * In UserHomePresenter this must be called first, since most other methods read the user it
     * stores.
     */
    fun bindUser(user: User)
    fun loadFocusSong()
    fun loadHotSongs()
    fun pauseAssociationPaging()
    fun refreshMerchandise()
    fun refreshRalnoVex()
    fun refreshAssociations()
    fun playQueue(item: PlayableItem, queue: List<PlayableItem>)
    fun addFocusSong(song: Song)
    fun setTopFeedState(state: LoadState)
    fun loadUserDetails()
    fun onSongRankMoreClicked()
    fun onSongRankTitleClicked()
    fun onAssociatesMoreClicked()
    fun onRalnoVexMoreClicked()
    fun onMoreClicked()
    fun openLordeRio(username: String)
    fun onFocusSongClicked(song: Song, sharedView: View)
}
