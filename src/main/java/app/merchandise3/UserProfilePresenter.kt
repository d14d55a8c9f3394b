/*
 * Drives a user-profile screen. Once setUser binds a user, ApiClient fetches five sections: songs,
 * featured songs, albums, playlists and liked songs. Each request moves its section to PREPAREING
 * and then to ERROR, FETCHED or EMPTY before the result reaches the view. Subscriptions are added
 * to the presenter itself as a DisposableComponent. A liked-count banner follows a flow of like
 * counts, and an EventBus playlist event refreshes the playlist section while the presenter is
 * attached.
 */
package app.merchandise3

import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.SessionManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.feed2.UserContentSource
import app.lorderio.merch.ProfileMusicView
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.support.LoadState
import playback.PlaybackActions
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserProfilePresenter @Inject constructor(
    val view: ProfileMusicView,
    private val apiManager: ApiClient,
    private val userLikedItemsManager: LikeSyncManager,
    private val interactor: UserContentSource,
    val playerInteractor: PlaybackActions,
    private val currentUserManager: SessionManager
) : BasePresenter<ProfileMusicView>(), UserProfileContract {
    /**
     * setUser must set this before any load runs, because every load reads user or user.id and an
     * unset lateinit property throws.
     */
    @set:JvmName("assignUser")
    lateinit var user: User

    /**
     * Each section has one state, and the shown code writes it only through the matching update
     * method, so the view gets every value that is stored.
     */
    var songState: LoadState by StateDelegate(this)
    var featureSongState: LoadState by StateDelegate(this)
    var albumState: LoadState by StateDelegate(this)
    var playlistState: LoadState by StateDelegate(this)
    var likedSongsState: LoadState by StateDelegate(this)

    // Each update stores the section state and forwards it to the view.
    fun updateAlbumState(state: LoadState) {
        albumState = state
        view.setAlbumsState(state)
    }

    fun updateFeatureSongState(state: LoadState) {
        featureSongState = state
        view.setSongsState(state)
    }

    fun updateLikedSongsState(state: LoadState) {
        likedSongsState = state
        view.setFavoritesState(state)
    }

    fun updatePlaylistState(state: LoadState) {
        playlistState = state
        view.setPlaylistsState(state)
    }

    fun updateSongState(state: LoadState) {
        songState = state
        view.setSongListState(state)
    }

    /**
     * doOnSubscribe marks the section as preparing. An error marks it ERROR and then shows a
     * generic message, and a success marks it FETCHED or EMPTY before the list reaches the view.
     */
    override fun loadFeaturedSongs() {
        apiManager.fetchUserFeatureSongs(0, 5, user.id)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.results }
            .doOnSubscribe { updateFeatureSongState(LoadState.PREPAREING) }
            .doOnError { updateFeatureSongState(LoadState.ERROR) }
            .doOnSuccess {
                // For example, zero results give EMPTY and two give FETCHED; in both cases the
                // list still goes to the view.
                updateFeatureSongState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.showLikedSongs(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    /**
     * This follows the same flow as loadFeaturedSongs, but the request takes the whole user object
     * and the list reaches the view as top songs.
     */
    override fun loadUserSongs() {
        apiManager.fetchUserSongs(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.results }
            .doOnSubscribe { updateSongState(LoadState.PREPAREING) }
            .doOnError { updateSongState(LoadState.ERROR) }
            .doOnSuccess {
                updateSongState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.showTopSongs(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    override fun loadUserAlbums() {
        apiManager.fetchUserAlbums(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.results }
            .doOnSubscribe { updateAlbumState(LoadState.PREPAREING) }
            .doOnError { updateAlbumState(LoadState.ERROR) }
            .doOnSuccess {
                updateAlbumState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.showAlbums(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    /**
     * The result is cast to Page<*>. A value of any other type makes map throw, which reaches
     * doOnError and marks the section ERROR.
     */
    override fun loadLikedSongs() {
        apiManager.fetchUserLikes(0, 5, user.id)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it as Page<*> }
            .doOnSubscribe { updateLikedSongsState(LoadState.PREPAREING) }
            .doOnError { updateLikedSongsState(LoadState.ERROR) }
            .doOnSuccess {
                // The state counts every result, but the view gets only Song items. A page holding
                // two albums reads FETCHED while playSongs receives an empty list.
                updateLikedSongsState(if (it.results.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.playSongs(it.results.filterIsInstance<Song>()) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    override fun loadUserPlaylists() {
        apiManager.fetchUserPlaylists(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.results }
            .doOnSubscribe { updatePlaylistState(LoadState.PREPAREING) }
            .doOnError { updatePlaylistState(LoadState.ERROR) }
            .doOnSuccess {
                updatePlaylistState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.showPlaylists(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    /**
     * The count of the user's songs that the current user liked drives the liked-count banner.
     */
    override fun loadUserFollowState() {
        // Errors are only printed, so the banner keeps its last state. This count comes from
        // getSongIds, not from the like-count flow that setUser starts.
        interactor.getSongIds(user.id)
            .subscribe(
                {
                    showLikedCount(it.count)
                },
                { it.printStackTrace() }
            ).addTo(this)
    }

    override fun playAlbum(album: Album) {
        playerInteractor.playAlbum(album)
    }

    override fun playTrackInList(clickedItem: PlayableItem, queue: List<PlayableItem>) {
        playerInteractor.playItemInList(clickedItem, queue)
    }

    override fun setUser(user: User) {
        // The user is assigned before reload because every load reads it.
        this.user = user
        reload()
        // Each emission of this flow, collected in scope, updates the liked-count banner.
        userLikedItemsManager.likeDaoHelper.likeDao
            .countLikesForUser(user.id)
            .onEach { showLikedCount(it) }
            .launchIn(scope)
    }

    /**
     * Each load has its own subscription, and none waits for another.
     */
    override fun reload() {
        loadUserSongs()
        loadFeaturedSongs()
        loadUserAlbums()
        loadUserPlaylists()
        loadLikedSongs()
    }

    /**
     * The banner tells how many of this user's items the current user liked; none hides it.
     */
    private fun showLikedCount(count: Int) {
        // For example, a count of 4 shows the banner with 4 and the bound user, while 0 or any
        // negative count hides it.
        if (count > 0) view.showLikedCount(count, user) else view.hideLikedSongBanner()
    }

    override fun showUserProfile(user: User) {
        // When currentUserManager reports the id as the current user's, the empty action opens
        // instead of a profile.
        if (currentUserManager.isCurrentUserId(user.id)) {
            view.openEmptyAction()
        } else {
            view.openUserProfile(user)
        }
    }

    override fun onAttach() {
        // Registering lets onPlaylistUpdatedEvent receive events. EventBus throws if this
        // presenter registers again without unregistering first.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // This pairs with onAttach, so a detached presenter stops reloading its playlists.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        // The event is not inspected, so any playlist update reloads this section. With the
        // default thread mode, the handler runs on the thread that posted the event.
        loadUserPlaylists()
    }
}
