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
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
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
     * Set by bindUser. Every load method reads it, so calling one before bindUser throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    var songState: LoadState by StateDelegate(this)
    var featureSongState: LoadState by StateDelegate(this)
    var albumState: LoadState by StateDelegate(this)
    var playlistState: LoadState by StateDelegate(this)
    var likedSongsState: LoadState by StateDelegate(this)

    // Each update stores the section state and forwards it to the view.
    fun updateAlbumState(state: LoadState) {
        albumState = state
        view.onAlbumStateChanged(state)
    }

    fun updateFeatureSongState(state: LoadState) {
        featureSongState = state
        view.onFeatureSongStateChanged(state)
    }

    fun updateLikedSongsState(state: LoadState) {
        likedSongsState = state
        view.onLikedSongsStateChanged(state)
    }

    fun updatePlaylistState(state: LoadState) {
        playlistState = state
        view.onPlaylistStateChanged(state)
    }

    fun updateSongState(state: LoadState) {
        songState = state
        view.onSongStateChanged(state)
    }

    /**
     * The operator order matters. doOnSubscribe marks Loading when subscribed. doOnError records
     * the error state before the subscriber's error callback shows the generic message.
     * doOnSuccess picks a state before the list reaches the view.
     */
    override fun loadFeaturedSongs() {
        // Every section requests with the same fixed pair, 0 and 5.
        apiManager.fetchUserFeatureSongs(0, 5, user.id)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.wrappedData }
            .doOnSubscribe { updateFeatureSongState(LoadState.PREPAREING) }
            .doOnError { updateFeatureSongState(LoadState.ERROR) }
            .doOnSuccess {
                // An empty list maps to Empty, never to Loaded.
                updateFeatureSongState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.setFeaturedSongs(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    /**
     * Same chain as loadFeaturedSongs, driving the songs section state.
     */
    override fun loadUserSongs() {
        apiManager.fetchUserSongs(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.wrappedData }
            .doOnSubscribe { updateSongState(LoadState.PREPAREING) }
            .doOnError { updateSongState(LoadState.ERROR) }
            .doOnSuccess {
                updateSongState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.setSongs(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    override fun loadUserAlbums() {
        apiManager.fetchUserAlbums(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.wrappedData }
            .doOnSubscribe { updateAlbumState(LoadState.PREPAREING) }
            .doOnError { updateAlbumState(LoadState.ERROR) }
            .doOnSuccess {
                updateAlbumState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.setAlbums(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    override fun loadLikedSongs() {
        apiManager.fetchUserLikes(0, 5, user.id)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.wrappedData }
            .doOnSubscribe { updateLikedSongsState(LoadState.PREPAREING) }
            .doOnError { updateLikedSongsState(LoadState.ERROR) }
            .doOnSuccess {
                updateLikedSongsState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.setFavorites(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    override fun loadUserPlaylists() {
        apiManager.fetchUserPlaylists(user, 0, 5)
            .applySchedulers()
            .composeWithDrmRetry()
            .map { it.wrappedData }
            .doOnSubscribe { updatePlaylistState(LoadState.PREPAREING) }
            .doOnError { updatePlaylistState(LoadState.ERROR) }
            .doOnSuccess {
                updatePlaylistState(if (it.isNotEmpty()) LoadState.FETCHED
                else LoadState.EMPTY)
            }
            .subscribe(
                { view.setPlaylists(it) },
                { view.showGenericErrorMessage() }
            ).addTo(this)
    }

    /**
     * Only the first element of the result is read, so it must hold at least one; 1L means true.
     */
    override fun loadUserFollowState() {
        interactor.getSongIds(user.id)
            .subscribe(
                {
                    view.showSongFavoriteStatus(it[0] == 1L)
                },
                { it.printStackTrace() }
            ).addTo(this)
    }

    override fun playAlbum(album: Album) {
        playerInteractor.playAlbum(album)
    }

    override fun playTrackInList(target: PlayableItem, list: List<PlayableItem>) {
        playerInteractor.playItemInList(target, list)
    }

    /**
     * The user is stored before any load because each load reads it. The five section loads start
     * independently of one another.
     */
    override fun bindUser(user: User) {
        this.user = user
        loadUserSongs()
        loadFeaturedSongs()
        loadUserAlbums()
        loadUserPlaylists()
        loadLikedSongs()
        // Each emission of this flow, collected in scope, updates the view. Each emission must be
        // non-empty because only its first element is read.
        userLikedItemsManager.likeDaoHelper.likeDao
            .loadIsFollowingUserItem(user.id)
            .onEach { view.showSongFavoriteStatus(it[0]) }
            .launchIn(scope)
    }

    override fun showUserProfile(user: User) {
        // Selecting the current user opens openEmptyAction instead of a profile.
        if (currentUserManager.isCurrentUserId(user.id)) {
            view.openEmptyAction()
        } else {
            view.openUserProfile(user)
        }
    }

    override fun onAttach() {
        // Pairs with unregister in onDetach. Registering again without an unregister in between
        // makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives events only between onAttach and onDetach. Any playlist update reloads the whole
     * playlist section.
     */
    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        loadUserPlaylists()
    }
}
