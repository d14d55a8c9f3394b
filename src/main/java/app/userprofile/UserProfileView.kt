/*
 * Declares what a user profile screen offers its presenter: follow state and counts, playback and
 * detail screens, and content, empty, loading and error states.
 */
package app.userprofile

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface UserProfileView : Lifecycle2 {
    /**
     * This is a read-only property, so the view reports the login state and callers cannot set it.
     */
    val isLoggedIn: Boolean
    fun showUserName(title: String)
    fun hideProgress()

    fun showProfileHeader()
    fun showUserInfo(user: User)
    fun showFollowButton()
    fun hideFollowButton()

    fun showContent()
    fun hideContent()

    fun showPlayQueue(playableItem: PlayableItem, queue: List<PlayableItem>)
    fun showSongDetail(songDetail: Song)
    fun showAlbumDetail(album: Album)
    fun showToast(message: String)
    fun showLoadingIndicator()
    fun hideEmptyView()
    fun showEmptyView()
    fun showErrorMessage()
    fun showFollowCount()
    fun showFollowers(user: User)
    fun setFollowState(follow: Boolean)
    /**
     * Unlike most members, this returns a value, so callers can ask the view whether userId is
     * followed.
     */
    fun hasFollowed(userId: String): Boolean
    fun dismissDialog()
    fun getUser(): User
    fun showRefreshComplete()
    fun setLoadingState(isLoading: Boolean)
    fun showNoConnection()
}
