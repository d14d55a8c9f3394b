/*
 * Drives a screen that shows one album or playlist with its comments and a paged list of its
 * songs. Loading an item fetches it from the server or reads the cached copy. On success the item
 * is stored in playableItem and shown, its first comments are requested, visibility is updated and
 * the song list is rebuilt. Song pages arrive through a SongListPaginatorLoader kept in
 * interactor.paginators and are collected in songs. refreshSongs, loadMoreSongs and loadMore only
 * ask whatever paginator the interactor holds, so refreshSongList has to install one first.
 */
package app.playlist

import app.activity2.ActivityCallbacks
import app.adapters.PlayableListView
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.comment4.CommentItems
import app.comment.repository.CommentRepositoryStandard
import app.core.ApiManager
import app.core.Entity2
import app.core.LikeSyncManager
import app.core.PlayableItemPlayer
import app.core.SessionManager
import app.core.SongListPaginatorLoader
import app.core.UserRepository
import app.core.handleApiError
import app.core.mapApiResponse
import app.di.PowerUtils
import app.display.PlayableListItem
import app.lifecycle.IoMainObservableTransformer
import app.lifecycle.addTo
import app.model.holder.LabelState
import app.player.PlayerController
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import comment.AbstractCommentPresenter
import io.reactivex.Observable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayableListPresenter @Inject constructor(
    override val view: PlayableListView,
    private val interactor: CommentRepositoryStandard,
    currentUserManager: SessionManager,
    apiManager: ApiManager,
    playbackManager: PlayerController,
    userLikedItemsManager: LikeSyncManager,
    followingListManager: UserRepository,
    muteListManager: MuteListManager,
    blockListManager: BlockedUserRepository,
) : AbstractCommentPresenter<PlayableList>(
        view,
        interactor,
        apiManager,
        currentUserManager,
        playbackManager,
        userLikedItemsManager,
        followingListManager,
        muteListManager,
        blockListManager
    ), PlayableListContract {

    /**
     * The visible songs from every page loaded since the last reset, in arrival order. The whole
     * list is handed to the view each time a page adds to it.
     */
    private var songs: List<Song> = emptyList()

    override fun openManageAlbumSongs() {
        // Throws ClassCastException when the current item is a Playlist.
        val album = playableItem as Album
        view.openManageAlbumSongs(album)
    }

    override fun playItem() {
        // The name is posted as a LabelState with true before playback starts. Album and Playlist
        // both start at index 0, and other item types play nothing.
        playableItem.let {
            EventBus.getDefault().post(LabelState(it.name, true))
            when (it) {
                is Album -> {
                    playbackManager.playAlbum(it, 0)
                }
                is Playlist -> {
                    // playItemAt passes false in this third argument where this call passes true.
                    playbackManager.playPlaylist(it, 0, true)
                }
            }
        }
    }

    /**
     * enabled fetches the item again. Otherwise the local DAO row is read first and the like
     * removed. On error the loading state set here is cleared and retry is shown.
     */
    override fun setLikeEnabled(enabled: Boolean) {
        view.hideError()
        view.resetHeader()
        view.setLoading(true)
        if (playableItem is Playlist) {
            val playlistId = playableItem.id
            val ob = if (enabled) {
                interactor.playableItemRepository.playlistRepository
                    .fetchPlaylist(playlistId).toObservable()
                    .compose(IoMainObservableTransformer())
            } else {
                // The cached copy, or the network when none is cached.
                interactor.playableItemRepository.playlistRepository
                    .getCachedPlaylist(playlistId).toObservable()
                    .compose(IoMainObservableTransformer())
            }
            // On success the loading flag stays on. It is cleared later by the comment request or
            // the first song page, whichever finishes first.
            disposables.add(ob.subscribe({ playlist ->
                playableItem = playlist as PlayableList
                view.hideError()
                val item = PlayableListItem(playableItem!!)
                view.showPlayableItem(item)
                loadComments()
                updateVisibilityState()
                refreshSongList()
            }, {
                view.setLoading(false)
                view.setRetryVisible(true)
            }))
        } else if (playableItem is Album) {
            val albumId = playableItem.id
            val ob = if (enabled) {
                interactor.playableItemRepository.albumRepository
                    .fetchAlbum(albumId).toObservable()
                    .compose(IoMainObservableTransformer())
            } else {
                // The cached entry is turned into a domain Album with Album(it) before it is
                // shown.
                interactor.playableItemRepository.albumRepository
                    .cache.get(albumId).map { Album(it) }.toObservable()
                    .compose(IoMainObservableTransformer())
            }
            disposables.add(ob.subscribe({ album ->
                playableItem = album as PlayableList
                view.hideError()
                val item = PlayableListItem(playableItem!!)
                view.showPlayableItem(item)
                loadComments()
                updateVisibilityState()
                refreshSongList()
            }, {
                view.setLoading(false)
                view.setRetryVisible(true)
            }))
        }
    }

    override fun openAlbumEditor() {
        val album = playableItem as Album
        view.openAlbumEditor(album)
    }

    /**
     * After the base handling, the same flag is also passed as the like status of the current
     * item.
     */
    override fun setShareEnabled(enabled: Boolean) {
        super.setShareEnabled(enabled)
        val item = playableItem
        interactor.userLikedItemsManager.updateLikeStatus(item, enabled)
    }

    /**
     * Both outcomes turn loading off. An error leaves the comments already shown untouched, and
     * items that are neither Playlist nor Album request nothing.
     */
    override fun loadComments() {
        if (playableItem is Playlist) {
            interactor.apiManager
                .fetchPlaylistComments(playableItem.id, 0, 3, true)
                .mapApiResponse()
                .handleApiError()
                .compose(PowerUtils.composeSingle())
                .subscribe({ comments ->
                    view.setLoading(false)
                    // A null body gives an empty list, because commentItemsOf treats a missing
                    // page as no results.
                    setComments(commentItemsOf(comments.body()))
                }, { throwable ->
                    view.setLoading(false)
                })
                .addTo(this)
        } else if (playableItem is Album) {
            interactor.apiManager
                .fetchAlbumComments(playableItem.id, 0, 3, true)
                .mapApiResponse()
                .handleApiError()
                .compose(PowerUtils.composeSingle())
                .subscribe({ comments ->
                    view.setLoading(false)
                    setComments(commentItemsOf(comments.body()))
                }, { throwable ->
                    view.setLoading(false)
                })
                .addTo(this)
        }
    }

    /**
     * Clears the accumulated songs and the view, then installs a new paginator over the item's
     * song ids. With null ids no paginator is built here, and whatever the interactor still holds
     * after resetPaginators is asked to load. With an empty id list the empty state is shown and
     * nothing is loaded.
     */
    fun refreshSongList() {
        interactor.resetPaginators()
        songs = emptyList()
        view.clearSongs()
        val songIds = (playableItem as PlayableList).songIds
        if (songIds != null) {
            if (songIds.isEmpty()) {
                view.showEmptyState()
                return
            }
            interactor.paginators = SongListPaginatorLoader(songIds,
                interactor.apiManager, object : SongListPaginatorLoader.BackwardCallback {
                    // Runs once per loaded page. blockingGet finishes at once because the source
                    // is the in-memory page list.
                    override fun onBackwardLoaded(songs: List<Song>, endOfPagination: Boolean) {
                        // Keep only the songs the current user may see
                        val visibleSongs = Observable.fromIterable(songs)
                            .filter { song -> currentUserManager.isSongVisible(song) }
                            .toList()
                            .blockingGet()
                        // Worked case: the first page brings 5 songs and 2 fail isSongVisible.
                        // songs then holds 3 and the view gets all 3. If every song so far is
                        // hidden, the view shows the empty state only once endOfPagination is
                        // true. Otherwise it shows nothing yet, but loading still turns off.
                        this@PlayableListPresenter.songs += visibleSongs
                        if (this@PlayableListPresenter.songs.isNotEmpty()) {
                            view.showSongs(this@PlayableListPresenter.songs)
                        } else if (endOfPagination) {
                            view.showEmptyState()
                        }
                        view.setLoading(false)
                        view.setRetryVisible(false)
                    }

                    // The message is posted as a LabelState with false, and retry is offered.
                    override fun onBackwardError(message: String) {
                        EventBus.getDefault().post(LabelState(message, false))
                        view.setLoading(false)
                        view.setRetryVisible(true)
                    }
                })
        }

        // Loads the first page through the backward paginator. Results come back through
        // onBackwardLoaded or onBackwardError above.
        val paginators = interactor.paginators
        if (paginators != null) {
            val bottomPaginator = paginators.backwardPaginator
            bottomPaginator.load()
        }
    }

    /**
     * index is passed on unchanged. Albums and playlists use the same start index, and playlists
     * get false where playItem passes true.
     */
    override fun playItemAt(index: Int) {
        playableItem.let { playableItem ->
            EventBus.getDefault().post(LabelState(playableItem.name, true))
            when (playableItem) {
                is Album -> {
                    playbackManager.playAlbum(playableItem, index)
                }
                is Playlist -> {
                    playbackManager.playPlaylist(playableItem, index, false)
                }
            }
        }
    }

    /**
     * Any in-flight page load is disposed and both paginators are marked not running. The forward
     * paginator may be null, and then only the backward one is handled.
     */
    override fun onDetach() {
        super.onDetach()

        val paginators = interactor.paginators
        if (paginators != null) {
            val bottomPaginator = paginators.backwardPaginator
            bottomPaginator.disposable?.dispose()
            bottomPaginator.isRunning = false
            val topPaginator = paginators.forwardPaginator
            if (topPaginator != null) {
                topPaginator.disposable?.dispose()
                topPaginator.isRunning = false
            }
        }
    }

    /**
     * Only updates the shown header when the event is for the same id. playableItem and the song
     * list are left as they were.
     */
    @Subscribe
    fun onPlaylistUpdatedEvent(event: Playlist.PlaylistUpdatedEvent) {
        if (event.playlist.id == playableItem.id) {
            view.showPlayableItem(PlayableListItem(event.playlist))
        }
    }

    /**
     * A logged-in user gets the add-to-playlist view with every song id of the item, and null ids
     * do nothing. A logged-out user gets a login prompt instead.
     */
    override fun dismiss() {
        if (currentUserManager.isLoggedIn) {
            val songIds = (playableItem as PlayableList).songIds
            if (songIds != null) {
                view.showAddToPlaylist(songIds)
            }
        } else {
            view.showLoginRequired("Add to playlist")
        }
    }

    /**
     * Unlike refreshSongList, this builds no new paginator from songIds. It reloads from the
     * paginator the interactor holds after the reset and turns loading on first.
     */
    override fun refreshSongs() {
        songs = emptyList()
        view.setLoading(true)
        interactor.resetPaginators()
        view.clearSongs()

        val paginators = interactor.paginators
        if (paginators != null) {
            val bottomPaginator = paginators.backwardPaginator
            bottomPaginator.load()
        }
    }

    /**
     * Each call asks the backward paginator for its next page. Nothing happens while no paginator
     * is installed.
     */
    override fun loadMoreSongs() {
        val paginators = interactor.paginators
        if (paginators != null) {
            val bottomPaginator = paginators.backwardPaginator
            bottomPaginator.load()
        }
    }

    override fun loadMore() = loadMoreSongs()

    /** The album was edited elsewhere: it is fetched again from the server. */
    override fun updateAlbum() = setLikeEnabled(true)

    override fun openEditPlayList() {
        view.openEditPlaylist(playableItem as Playlist)
    }

    override fun openLanroFen() {
        view.openLanroFen(playableItem as Playlist)
    }

    override fun openReportPage() = view.openReportPage()

    /**
     * Comment rows for the comments of a page; comments without a user are left out. The owner
     * flag compares the viewer with the item's owner, the author flag with the comment's writer.
     */
    private fun commentItemsOf(page: Page<Comment>?): List<Entity2> =
        page?.results.orEmpty().mapNotNull { comment ->
            comment.user?.let {
                // The owner flag stays the same for every row. For example, a viewer who owns the
                // item sees it true on all rows, but the author flag only on comments they wrote.
                CommentItems.CommentItem(comment.id, comment, currentUserManager.isLoggedIn,
                    currentUserManager.isCurrentUser(playableItem.user), currentUserManager.isCurrentUser(it))
            }
        }

    /**
     * Requests the opposite of the current isLike. playableItem itself is not changed here.
     */
    override fun toggleLike() {
        interactor.userLikedItemsManager.updateLikeStatus(playableItem, !playableItem.isLike)
    }

    override fun addItemToPlaylist(target: Playlist) {
        // Each call replaces the interactor's player with a new one bound to the target playlist.
        // The current item is then handed to it.
        interactor.player =
            PlayableItemPlayer(interactor.apiManager, target, interactor.playableItemRepository)
        val item = playableItem
        interactor.player?.playItem(item)
    }
}
