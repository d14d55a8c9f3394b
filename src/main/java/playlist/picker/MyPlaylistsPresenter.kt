package playlist.picker

import app.adapter.ItemListController
import app.callback.PagedLoader
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.PlayableType
import app.core.SessionManager
import app.display.UserItem
import app.lifecycle.addTo
import app.likes.LikeType
import app.lifecycle.unwrapResponse
import app.mvp.BasePresenter
import app.pager.Paginator
import app.playlist5.PlaylistContract
import app.support.LoadState
import app.ui.actions.MineView
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import android.view.View
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyPlaylistsPresenter @Inject constructor(
    private val view: MineView,
    private val interactor: PlaylistContract,
    private val apiManager: ApiClient,
    private val currentUserManager: SessionManager,
    private val userLikedItemsManager: LikeSyncManager,
    preferenceManager: AppPreferences
) : BasePresenter<MineView>(), MyPlaylistsView {

    private var loadState = LoadState.PREPAREING
    val songs = ArrayList<PlayableItem>()
    val playableItems = ArrayList<PlayableItem>()
    private var playlists = listOf<Playlist>()

    private var playlistSource = PlaylistSource.MY_PLAYLIST

    private val paginator: Paginator<Playlist> = Paginator(object : PagedLoader<Playlist> {
        override fun loadPage(
            paginator: Paginator<Playlist>,
            page: Int,
            pageSize: Int
        ): Single<Page<Playlist>> {
            // The source is read on every page request, so a tab switch only takes effect once the
            // source is set and paging restarts.
            return when (playlistSource) {
                PlaylistSource.MY_PLAYLIST -> interactor.loadSelfPlaylists(page, pageSize)
                PlaylistSource.MY_SUBSCRIBED_PLAYLIST -> interactor.loadSubscribedPlaylists(page, pageSize)
            }
        }

        override fun onPageLoaded(paginator: Paginator<Playlist>, items: MutableList<Playlist>, endReached: Boolean) {
            // EMPTY only when the first page comes back empty; an empty later page keeps the list
            // FETCHED.
            loadState = if (paginator.firstLoad && items.isEmpty()) {
                LoadState.EMPTY
            } else {
                LoadState.FETCHED
            }
            // Pages are appended, so playlists must be cleared before a fresh first load or
            // entries repeat.
            playlists = playlists + items
            renderState()
        }

        override fun onPageError(paginator: Paginator<Playlist>, e: Throwable) {
            loadState = LoadState.ERROR
            renderState()
        }

    })

    override fun onAttach() {
        EventBus.getDefault().register(this)
        currentUserManager.userFlow.onEach {
            if (it != null) {
                view.showMineContent(it)
                view.bindUserInfo(it)
                // The studio button is shown only when a current user exists and that user's
                // UserItem is notMember.
                view.setStudioButtonVisible(
                    if (currentUserManager.currentUser != null) UserItem(
                        currentUserManager.currentUser!!
                    ).notMember else false
                )
                view.updateMenuVisibility(it)
                reloadPlaylists()
            } else {
                view.showGuestLayout()
                view.setStudioButtonVisible(false)
            }
        }.launchIn(scope)

        // Any change to stored likes triggers a re-render.
        userLikedItemsManager.likeDaoHelper.likeDao.observeAllLikes().onEach {
            renderState()
        }.launchIn(scope)
    }

    /**
     * Undoes the EventBus registration made in onAttach and stops paging.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
        paginator.cancel()
    }

    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        reloadPlaylists()
    }

    override fun onCurrentUserClicked() {
        currentUserManager.currentUser?.let {
            view.openUserSettings(it)
        }
    }

    override fun onPlayableItemClicked(view: View?, playableItem: PlayableItem) {
        this.view.showItemMenu(view, playableItem)
    }

    override fun onPlaylistClicked(playlist: Playlist) {
        interactor.playPlaylist(playlist)
    }

    /**
     * The create prompt appears only for EMPTY; every other state hides the guest prompt instead.
     */
    fun renderState() {
        if (loadState == LoadState.EMPTY) {
            view.showCreatePrompt()
        } else {
            view.hideGuestPrompt()
        }

        view.showPlaylists(buildList {
            // Loading and error each show one placeholder row, and EMPTY shows no rows.
            when (loadState) {
                LoadState.PREPAREING -> add(ItemListController.Item.Loading)
                LoadState.EMPTY -> Unit
                LoadState.ERROR -> add(ItemListController.Item.Error)
                LoadState.FETCHED ->
                    playlists.mapTo(this) { ItemListController.Item.PlayableListItem(it) }
                else -> Unit
            }
        })
    }

    override fun onCreatePlaylistClicked() {
        view.openCreatePlaylist()
    }

    /**
     * Plays recently played items, or shows a toast if none have loaded.
     */
    override fun onPlayPlayableItems() {
        if (playableItems.isEmpty()) {
            view.showToast()
        } else {
            interactor.playItems(playableItems)
        }
    }

    override fun onRefreshRequested() {
        currentUserManager.refreshCurrentUser()
        reloadPlaylists()
    }

    override fun onLoadMore() {
        paginator.load()
    }

    /**
     * Order matters: clear everything and set PREPAREING before loading, so the first render shows
     * only the loading row.
     */
    override fun reloadPlaylists() {
        playlists = emptyList()
        songs.clear()
        playableItems.clear()
        loadState = LoadState.PREPAREING
        paginator.reset()
        paginator.load()
        renderState()
        // Followed releases and play records load alongside the playlists; each re-renders when it
        // arrives, and failures are only printed.
        apiManager.fetchFollowingReleases()
            .unwrapResponse()
            .subscribe({
                // The endpoint pages the followed users' released songs; each is queued for playback.
                songs.addAll(it.items)
                renderState()
            }, Throwable::printStackTrace)
            .addTo(this)

        // A single fixed request for play records, with no further paging.
        apiManager.fetchPlayRecords(0, 30)
            .unwrapResponse()
            .subscribe({
                playableItems.addAll(it.items.map { it as PlayableItem })
                renderState()
            }, Throwable::printStackTrace)
            .addTo(this)
    }

    /**
     * Only liked songs are played; a toast is shown when there are none.
     */
    override fun playLikedSongs() {
        scope.launch {
            val likes = userLikedItemsManager.getLikedItemsByTypes(
                listOf(
                    LikeType.Song
                )
            )
            if (likes.isNotEmpty()) {
                interactor.playItems(likes.mapTo(ArrayList(likes.size)) {
                    it.likableItem as PlayableItem
                })
            } else {
                view.showToast()
            }
        }
    }

    override fun onSubscribedTabSelected() {
        playlistSource = PlaylistSource.MY_SUBSCRIBED_PLAYLIST
        reloadPlaylists()
    }

    override fun onMyPlaylistTabSelected() {
        playlistSource = PlaylistSource.MY_PLAYLIST
        reloadPlaylists()
    }

    /**
     * Unlike reloadPlaylists, this keeps the loaded playlists, songs, play records and load state.
     */
    override fun resetPaginator() {
        paginator.cancel()
        paginator.reset()
        paginator.load()
    }

    /**
     * Plays followed releases, or shows a toast if none have loaded.
     */
    override fun onPlaySongs() {
        if (songs.isEmpty()) {
            view.showToast()
        } else {
            interactor.playItems(songs)
        }
    }

    override fun onUserPlaylistsClicked() {
        currentUserManager.currentUser?.let {
            view.openUserProfile(it)
        }
    }

    enum class PlaylistSource {
        MY_PLAYLIST,
        MY_SUBSCRIBED_PLAYLIST
    }
}
