package app.ui.actions

import android.app.Activity
import android.view.View
import app.account.ui.BaseNavigationFragment
import app.adapter.ItemListController
import app.listener2.PlayerListener
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User

/**
 * View contract the presenter drives. It also receives player and item-list callbacks through the
 * inherited listeners.
 */
interface MineView: PlayerListener, ItemListController.Listener{
    fun showCreatePrompt()
    fun hideGuestPrompt()
    /**
     * Hides the playlist area and disables refresh; showMineContent reverses both.
     */
    fun showGuestLayout()

    fun showMineContent(user: User)

    /**
     * Replaces the adapter's list with this one and ends any pending load-more.
     */
    fun showPlaylists(playlists: List<ItemListController.Item>)

    fun setStudioButtonVisible(visible: Boolean)
    fun bindUserInfo(user: User)
    /**
     * Shows the association entry only for users whose association is enabled.
     */
    fun updateMenuVisibility(user: User)
    fun openUserProfile(user: User)
    fun openUserSettings(user: User)
    fun openCreatePlaylist()
    fun showItemMenu(view:View?, playableItem: PlayableItem)
    fun showToast()

    /** Opens a page inside the library tab. */
    fun openScreen(fragment: BaseNavigationFragment)

    /** Starts a screen of its own (the studio, the settings, the login). */
    fun openActivity(activityClass: Class<out Activity>)

    /** Opens a web page, e.g. a help page. */
    fun openWebPage(url: String)
}
