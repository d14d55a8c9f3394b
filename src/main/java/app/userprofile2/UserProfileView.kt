/*
 * Declares the operations the user profile screen exposes. These cover the user's header, avatar,
 * bio and follow state; the songs, albums, playlists, activities, feed, collection and post lists;
 * and loading, error, empty, dialog, player and bar states. Only signatures are given, so the
 * implementation decides layout and ordering.
 */
package app.userprofile2

import app.support.LoadState
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface UserProfileView {
    fun setFollowing(isFollow: Boolean)
    fun showRetryButton()
    fun showUserInfo(user: User, isFollow: Boolean)
    /**
     * The answer arrives through the Boolean passed to onOkClicked, not as a return value.
     */
    fun confirmFollow(user: User, onOkClicked: (Boolean) -> Unit)
    fun scrollToTop()
    fun refreshSongs()
    fun navigateBack()
    fun showFab()
    fun hideFab()
    fun showUserName(userName: String)
    fun showHeader(state: LoadState)
    fun showPlaceholder()
    fun showBio(bio: String)
    /**
     * cover may be null, so an implementation must handle a user without an avatar image.
     */
    fun showAvatar(cover: String?)
    fun showAssociates(artists: List<Associate>)
    fun playSong(song: Song)
    fun showWarning(message: String)
    fun dismissLoading()
    fun showToast(message: String)
    fun showMessage(message: String)
    fun showNoInternet()
    fun showEditButton()
    fun hideEditButton()
    fun showMenu()
    fun hideSkeleton()
    fun showSongs(songs: List<Song>)
    fun showFollowers()
    fun showPlaylistName(name: String)
    /**
     * Takes the whole User, as showProfile and bindUser do, rather than single fields like
     * showUserName.
     */
    fun showBlockedUser(user: User)
    fun showProfile(user: User)
    fun bindUser(user: User)
    fun showHeaderImage()
    fun showEmptyView()
    fun hideEmptyView()
    fun showShareSheet()
    fun showAlbums(albums: List<Album>)
    fun showActivities(activities: List<OngoingActivity>)
    fun showPlaylists(playlists: List<Playlist>)
    /**
     * Takes the same PlayableItem list type as showPlayableItems, so pages of one list can go
     * through either.
     */
    fun appendPlayableItems(items: List<PlayableItem>)
    fun showPlayableItems(items: List<PlayableItem>)
    fun clearList()
    fun hideSpinner()
    /**
     * Unlike the other list methods, this takes a mutable ArrayList of Any, so entries of mixed
     * types can be passed in one list.
     */
    fun showFeed(feed: ArrayList<Any>)
    fun hideProgress()
    fun hideRefresh()
    fun notifyDataChanged()
    fun showFooter()
    fun showPlayer()
    fun hidePlayer()
    fun showContent()
    fun hideContent()
    fun showTitleBar()
    fun showDividerForFeed()
    fun hideDivider()
    fun showList()
    fun resetScroll()
    fun showSnackbar()
    fun openSettings()
    fun showBanner()
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun hideBar()
    fun showError()
    fun hideError()
    fun showCount(count: Int)
    fun showPlayButton()
    fun showTitle(title: String)
    fun hideTitle()
    /**
     * Receives the owner with the count, so the implementation can tell whose followers are
     * counted.
     */
    fun updateFollowerCount(count: Int, owner: User)
    /** No count to show (none or zero): the count shown by updateFollowerCount is cleared. */
    fun showDialog()
    fun showTabs()
    fun hideTabs()
    fun enableButtons()
    fun showToastHint()
    fun showBlockMessage(message: String)
    fun hideKeyboard()
    fun refreshView()

    /** The header with the user's name, avatar, counts and follow state. */
    fun showUserHeader(user: User)
    fun showSearchHint(nickname: String)
    fun showLoadState(state: LoadState)
    fun dismissDialog()
    fun showDivider()
    fun showErrorMessage()
    fun hideSongsLoading()
    fun showSongsError()
    fun showBulletin(bulletin: Bulletin)
    /** The user's collected items, a page's results. */
    fun showCollections(collections: List<*>)
    /**
     * Paired with showCollections for a page that fails to load.
     */
    fun showCollectionsError()
    /** The user's posts, a page's results. */
    fun showFeeds(feeds: List<*>)
    fun showFeedsError()
    fun showMuteSuccess()
    fun showMuteError()
}
