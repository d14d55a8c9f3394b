package app.ui.actions

import android.view.View
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.User

/**
 * Contract of the library tab (LibraryFragment, whose view side is [MineView]): the actions of
 * its buttons, chips and playlist grid that the presenter handles. Implemented by
 * playlist.picker.MyPlaylistsPresenter, which FragmentInjectorImpl builds for the tab.
 */
interface MineContract {

    interface Presenter : Lifecycle2 {
        /** Loads the whole page again: the current user's info and the first playlist page. */
        fun loadMine()

        /** Restarts the playlist paging from its first page. */
        fun resetPaginator()

        /** Clears the loaded playlists and loads the first page again. */
        fun reloadPlaylists()

        /** Loads the playlists that come next (the grid's load-more). */
        fun reload()

        /** Loads the failed part of the page again. */
        fun retry()

        /** A playlist chip was checked; the id is a PlaylistType id. */
        fun onCheckedIdChanged(checkedId: Int)

        fun onPlaylistClicked(playlist: Playlist)
        fun onPlayableItemClicked(view: View?, playableItem: PlayableItem)
        fun onCreatePlaylistClicked()

        fun onSearchClicked()
        fun openSearch()
        fun onUploadSongClicked()
        fun onOpenStudioClicked()
        fun onSettingClicked()
        fun onSignInClicked()
        fun onUserInfoClicked()
        fun onUserCreatorCenterClicked()
        fun onAssociationChannelClicked(user: User)

        fun onClapLibraryClicked()
        fun onRalnoVexClicked()
        fun onGiveawayClicked()
        fun onHistoryClicked()
        fun showFanKitSettingIfExist()

        fun onMessageSettingClicked()
        fun openMessageSettingHelp()
        fun openFacebookSettings()
        fun openFacebookHelp()
        fun openNotificationSettings()
        fun openNotificationHelp()
    }
}
