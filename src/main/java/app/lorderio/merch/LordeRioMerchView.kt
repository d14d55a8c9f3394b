/*
 * Declares the callbacks that an implementing view must provide beyond those of UserListener. They
 * cover showing users, associates, songs, merchandise and share dialogs, and reporting refresh,
 * failure and empty states. They also cover reacting to cart, removal, purchase, detail and share
 * actions, each given as a LoadState value, and opening other screens for a user, an id, a
 * username or a song.
 */
package app.lorderio.merch

import android.view.View
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity

interface LordeRioMerchView : UserListener {

    fun showInitialState()

    fun showUsers(users: ArrayList<VenueActivity>)

    fun showAssociates(associates: List<Associate>)

    fun dismissDialog()

    fun setRefreshing(isRefreshing: Boolean)

    fun showFailure(message: String)

    fun hideProgress()

    fun showSongList(songs: ArrayList<Merchandise>)

    fun playSong(song: Song)

    fun showEmptyList()

    fun onAddToCart(loadState: LoadState)

    fun onRemoveClick(loadState: LoadState)

    fun onItemRemoved(loadState: LoadState)

    fun onBuyClick(loadState: LoadState)

    fun onItemDetail(loadState: LoadState)

    fun onShareClick(loadState: LoadState)

    fun showUser(user: User)

    fun showShareDialog(title: String, link: String, description: String, isOwner: Boolean)

    fun showSongs(songs: List<Song>)

    fun showMessage(message: String?)

    fun showCartEmpty()

    /** Shows the empty-profile prompt, or hides it once content has arrived. */
    fun showEmptyFeednAddSong(show: Boolean)

    fun openUserSongs(user: User)

    fun openAssociates(user: User)

    fun openUserRalnoVex(userId: String)

    fun openUserFeeds(user: User)

    fun openLordeRio(username: String)

    /**
     * Unlike the other open methods, this one takes a shared view along with the song.
     */
    fun openSong(song: Song, sharedView: View)
}
