package app.userprofile

import app.mvp.Lifecycle2
import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * What another user's profile screen asks of its presenter: loading the profile and its sections
 * (songs, albums, playlists, collections, posts), following, muting and blocking the user, and
 * playing what the profile shows.
 */
interface UserProfileContract : Lifecycle2 {
    /** The user shown; set by the first load. */
    var user: User

    fun isLoggedIn(): Boolean
    fun hasFollowed(userId: String): Boolean
    fun dismissDialog()
    fun showContent()
    fun showFollowCount()
    fun showFollowButton()
    fun showFollowers(user: User)
    fun showUserInfo(user: User)
    fun showProfileHeader()
    fun showLoadingIndicator()
    fun setLoadingState(refresh: Boolean)
    fun showEmptyView()
    fun hideFollowButton()
    fun hideProgress()
    fun hideEmptyView()
    fun hideContent()
    fun showRefreshComplete()
    fun showNoConnection()
    fun showAlbumDetail(album: Album)
    fun showUserName(userId: String)
    fun muteUser(userId: String)
    fun showPlayQueue(target: PlayableItem, list: List<PlayableItem>)
    fun updateFocusSong(focusSong: Song)
    fun showLoadState(state: LoadState)
    fun setFollowState(isFollow: Boolean)
    fun setFollowing(isFollowing: Boolean)
    fun showErrorMessage()

    /** Unfollows the user with this id once the unfollow dialog is confirmed. */
    fun showToast(userId: String)

    /** Reloads the profile from the server. */
    fun refresh()

    /** Reloads the profile once the user's details were edited. */
    fun reloadProfile()

    /** Loads the profile again after a failed load. */
    fun loadProfile()

    /** The header's follow button. */
    fun onProfileActionClicked()

    /** The blocking switch of the unfollow dialog was confirmed with this state. */
    fun onResult(blocked: Boolean)

    /** The toolbar's share button. */
    fun onPrimaryAction()

    /** The toolbar's menu button. */
    fun onSecondaryAction()
}
