/*
 * Keeps a local table of the current user's likes in step with the server, and lets callers change
 * and observe those likes. Logging in starts syncLikes, which reads the newest and oldest stored
 * likes and asks the downloader for items around them. Logging out cancels the downloader and
 * clears the table. The downloader reports back through the LikeSyncListener methods: their
 * batches are inserted locally, and their completion or failure sets syncStateFlow. Like and
 * unlike requests go to the server first, and only a successful response is written to the table
 * and posted on the EventBus.
 */
package app.core

import app.model.holder.LikeableHolder
import com.lorvinix.lorvinix.model.domain.Likeable
import org.greenrobot.eventbus.EventBus
import app.interaction.InteractionListener
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.likes.ClearLikesLambda
import app.likes.FetchLikesLambda
import app.likes.InsertLikeLambda
import app.likes.InsertLikesLambda
import app.likes.LikeListFlow
import app.likes.LikeRepository
import app.likes.LikeType
import app.likes.NewestLikeLambda
import app.likes.OldestLikeLambda
import app.player.ResponseMapper4
import dispatcher.DispatcherProvider

import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.LikeItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance per injection component, so one sync state and one downloader listener are shared
 * by all callers.
 */
@Singleton
class LikeSyncManager @Inject constructor(
    private val apiManager: ApiManager,
    val likeDaoHelper: LikeRepository,
    private val userLikedItemsDownloader: UserLikedItemsDownloader,
    private val globalDisposableContainer: DisposableComponentImpl,
    val applicationScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    val currentUserManager: CurrentUserManager,
    val followSuggestionManager: InteractionListener
) : LikeSyncListener {

    /**
     * Fetching makes a second syncLikes call return early, while Finished and Failed both let a
     * new sync start.
     */
    enum class SyncState {
        Fetching,
        Finished,
        Failed
    }

    /**
     * Starts at Finished so the first syncLikes call is not skipped; only this class writes it,
     * and callers read the read-only view.
     */
    private val _syncState = MutableStateFlow(SyncState.Finished)
    val syncStateFlow: StateFlow<SyncState> = _syncState.asStateFlow()

    /**
     * Each login value starts a sync, and each logout cancels the download and empties the table;
     * the collection lasts as long as applicationScope.
     */
    init {
        currentUserManager.loggedInFlow
            .onEach { loggedIn ->
                if (loggedIn) {
                    syncLikes()
                } else {
                    userLikedItemsDownloader.cancel()
                    applicationScope.launch(dispatcherProvider.unconfinedDispatcher()) {
                        ClearLikesLambda(likeDaoHelper)()
                    }
                }
            }
            .launchIn(applicationScope)

        // Registers this manager so the downloader's batches, completion and errors reach onItems,
        // onAllLoaded and onError.
        userLikedItemsDownloader.setListener(this)
    }

    /**
     * Passing no types observes every stored like; passing Song and Album, for example, maps each
     * to a LikeType and then to the repository's type name before filtering.
     */
    fun observeLikedItems(vararg type: PlayableType): LikeListFlow {
        val likeTypes = type.map { it.toFilterType() }
        val likeDao = likeDaoHelper.likeDao
        val likeItemsFlow = if (likeTypes.isEmpty()) {
            likeDao.observeAllLikes()
        } else {
            likeDao.observeByTypes(ArrayList(likeTypes.map { likeDaoHelper.toTypeName(it) }))
        }
        return LikeListFlow(likeItemsFlow, likeDaoHelper)
    }

    /**
     * Song, Playlist and Album choose the post or delete endpoint by the like flag, while any
     * other item gives null, so the safe calls skip the request entirely. The request runs on the
     * io scheduler, and its result is handled on the main thread.
     */
    fun updateLikeStatus(playableItem: PlayableItem, like: Boolean) {
        when (playableItem) {
            is Song -> {
                if (like) {
                    apiManager.endpoint.postLikeSong(playableItem.id)
                } else {
                    apiManager.endpoint.deleteLikeSong(playableItem.id)
                }.map(LikeResponseMapper<SongsLikeResponse>())
            }

            is Playlist -> {
                if (like) {
                    apiManager.endpoint.postLikePlaylist(playableItem.id)
                } else {
                    apiManager.endpoint.deleteLikePlaylist(playableItem.id)
                }.map(ResponseMapper5<PlaylistLikeResponse>())
            }

            is Album -> {
                if (like) {
                    apiManager.endpoint.postLikeAlbum(playableItem.id)
                } else {
                    apiManager.endpoint.deleteLikeAlbum(playableItem.id)
                }.map(ResponseMapper6<AlbumLikeResponse>())
            }

            else -> null
        }?.attachConsumer()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Moves the table write off the main thread onto the repository's io dispatcher;
                // it.data must be present, or the !! throws.
                applicationScope.launch(dispatcherProvider.unconfinedDispatcher()) {
                    val likeDao = likeDaoHelper
                    val dispatcher = likeDao.dispatcherProvider.ioDispatcher()
                    val lambda = InsertLikeLambda(likeDaoHelper, it.data!!, true)
                    withContext(dispatcher) { lambda() }
                }

                // Only a like, never an unlike, notifies the follow suggestions, and only when the
                // item has a user.
                if (like) playableItem.user?.let { followSuggestionManager.onLike(it) }
                // The player's current song takes the new like state (PlaybackController.onUpdateLike).
                EventBus.getDefault().post(LikeableHolder(it.data!!.likableItem as Likeable))
            }, {})?.addTo(globalDisposableContainer)
    }

    /**
     * Covers all three PlayableType values exhaustively, so a new value must be mapped here too.
     */
    private fun PlayableType.toFilterType(): LikeType = when (this) {
        PlayableType.Song -> LikeType.Song
        PlayableType.Playlist -> LikeType.Playlist
        PlayableType.Album -> LikeType.Album
    }

    /**
     * Ends the Fetching state, so syncLikes can run again.
     */
    override fun onAllLoaded() {
        _syncState.value = SyncState.Finished
    }

    /**
     * Marks the sync as failed; a later syncLikes call can start over.
     */
    override fun onError() {
        _syncState.value = SyncState.Failed
    }

    /**
     * Inserts each downloaded batch in its own coroutine, on the io dispatcher, as soon as it
     * arrives.
     */
    override fun onItems(items: List<LikeItem<PlayableItem>>) {
        applicationScope.launch {
            val dispatcher = likeDaoHelper.dispatcherProvider.ioDispatcher()
            val lambda = InsertLikesLambda(likeDaoHelper, items)
            withContext(dispatcher) { lambda() }
        }
    }

    /**
     * Returns at once while a sync is running; otherwise it marks Fetching and stops any download
     * in progress before choosing where to resume.
     */
    fun syncLikes() {
        if (_syncState.value == SyncState.Fetching) {
            return
        }
        _syncState.value = SyncState.Fetching
        userLikedItemsDownloader.cancel()
        applicationScope.launch {
            val allLikes = withContext(
                likeDaoHelper.dispatcherProvider.ioDispatcher()
            ) { FetchLikesLambda(likeDaoHelper, null)() }
            if (allLikes.isEmpty()) {
                // Nothing stored locally yet: download everything from the start.
                userLikedItemsDownloader.reset()
            } else {
                val newest = withContext(
                    likeDaoHelper.dispatcherProvider.ioDispatcher()
                ) { NewestLikeLambda(likeDaoHelper)() }
                val oldest = withContext(
                    likeDaoHelper.dispatcherProvider.ioDispatcher()
                ) { OldestLikeLambda(likeDaoHelper)() }
                // With stored likes, requests items older than the newest stored like's
                // lastModified and newer than the oldest's; the state stays Fetching until the
                // listener reports back.
                newest?.let {
                    userLikedItemsDownloader.loadOlderThan(it.lastModified)
                }
                oldest?.let {
                    userLikedItemsDownloader.loadNewerThan(it.lastModified)
                }
                // When there is no newest and no oldest like, nothing is requested, so the state
                // is set to Finished here instead of by onAllLoaded.
                if (newest == null && oldest == null) {
                    _syncState.value = SyncState.Finished
                }
            }
        }
    }

    /** The local like table; the same repository as [likeDaoHelper]. */
    val likeRepository: LikeRepository get() = likeDaoHelper

    /** The stored likes of the given types; a null list gives every stored like. */
    suspend fun getLikedItemsByTypes(types: List<LikeType>?): List<LikeItem<*>> =
        withContext(likeDaoHelper.dispatcherProvider.ioDispatcher()) { FetchLikesLambda(likeDaoHelper, types)() }

    /** Likes or unlikes a song on the server and records the result in the local table. */
    fun updateSongLike(song: Song, like: Boolean) = updateLikeStatus(song, like)

    /**
     * Same as updateLikeStatus; passing false removes the like.
     */
    fun setLiked(playableItem: PlayableItem, like: Boolean) = updateLikeStatus(playableItem, like)

    /**
     * Records the like of an item the user just liked through a feed; the user is the current
     * one, whose likes this table holds.
     */
    fun likeSong(userId: String, song: Song) = updateLikeStatus(song, true)

    /**
     * Always likes and never unlikes, going through updateLikeStatus like the other entry points.
     */
    fun likePlaylist(userId: String, playlist: Playlist) = updateLikeStatus(playlist, true)

    fun addLikedAlbum(userId: String, album: Album) = updateLikeStatus(album, true)
}
