/*
 * Turns play requests into a player queue and passes transport and mode calls on to
 * playbackController. Each start method records a PlayRequest, runs resetPlaybackState, then fills
 * the queue. In-memory songs go through setFilteredQueue. Id lists go through setupPaginators,
 * whose SongListPaginatorLoader calls onBackwardLoaded and onForwardLoaded page by page. Playlists
 * and albums without ids are fetched first in fetchSongs. playSongNext, playPlaylist, playAlbum,
 * playSongs, insertSongs and setQueue start at once, unless playWhenReady is true. In that case a
 * confirmation dialog gets a listener holding this manager and the request. songPaginator is the
 * state shared by the setup, the callbacks and the reset.
 */
package app.player

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.PowerManager
import androidx.appcompat.app.AlertDialog
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.GraylogCallback
import app.core.GraylogReporter
import app.core.LikeSyncManager
import app.core.MediaRepositories
import app.core.ResponseTypeMapFunction
import app.core.SessionManager
import app.core.SongListPaginatorLoader
import app.core.SongPager
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.core.isPlayablePublic
import app.di.BatteryOptimizationState
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.logging.LogDispatcher
import app.notification.ListResponseMapper
import app.support.AppHelper
import com.google.gson.Gson
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.model.entity._Album
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Serves as both paginator callbacks of the loader built in setupPaginators, so every loaded page
 * comes back to this instance.
 */
@Suppress("TooManyFunctions")
class PlaybackManager(
    val context: Context,
    val apiManager: ApiClient,
    val playableItemRepository: MediaRepositories,
    val eventTracker: AnalyticsTracker,
    val playbackController: PlaybackApi,
    val globalDisposableContainer: DisposableComponentImpl,
    val currentUserManager: SessionManager,
    val likedItemsManager: LikeSyncManager,
    val graylogManager: GraylogReporter
) : PlayerController,
    SongListPaginatorLoader.BackwardCallback,
    SongListPaginatorLoader.ForwardCallback {

    /**
     * The loader of the current id-based list. It is null until the first call to setupPaginators
     * and is replaced on each later call. Starts from in-memory songs keep the previous loader,
     * whose subscriptions resetPlaybackState has already disposed.
     */
    var songPaginator: SongListPaginatorLoader? = null

    override fun clearQueue() {
        playbackController.skipToNext()
    }

    override fun stopPlayback() {
        playbackController.stopPlayback()
    }

    override val queue: List<PlayerItem> get() {
        return playbackController.getPlayerItems()
    }

    override fun playSongNext(song: Song) {
        // A null playWhenReady is treated like false, and the song starts at once. Only true asks
        // first, and the return keeps the song from starting before the user confirms.
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_song_in_the_middle)

                showConfirmDialog(
                    message,
                    CommentDialogClickListener(
                        this,
                        song,
                        0
                    )
                )

                return
            }
        }

        startSongPlayback(song)
    }

    override fun onBackwardLoaded(songs: List<Song>, isFirstLoad: Boolean) {
        // The first page begins with the selected id, so index 0 is the chosen song. That page
        // must not be empty, since setFilteredQueue reads songs[0]. Later pages are only appended.
        if (isFirstLoad) {
            setFilteredQueue(0, songs)
            // The songs before the selected one follow it (onForwardLoaded)
            songPaginator?.forwardPaginator?.load()
        } else {
            val filteredSongs = filterPlayable(songs)
            playbackController.addSongs(filteredSongs)
        }
        // The next page follows, until the list ends
        songPaginator?.backwardPaginator?.load()
    }

    /**
     * Only logged: nothing here retries, so the queue keeps the pages already loaded.
     */
    override fun onBackwardError(message: String) {
        LogDispatcher.errorAll("PlaybackManager", message, null)
    }

    /**
     * SongListPaginatorLoader.ForwardCallback implementation
     */

    override fun onForwardLoaded(songs: List<Song>) {
        // Forward pages carry the songs before the selected one, nearest first, because the
        // forward ids are reversed in setupPaginators: each page goes in front in list order, and
        // the next, earlier page in front of it.
        playbackController.addSongsToTop(filterPlayable(songs).reversed())
        // Each page asks for the next one. Example: ids [a,b,c,d,e] chosen at index 3 give forward
        // ids [c,b,a]. A page [c,b] is added as [b,c] before [d,e], and a later page [a] gives
        // [a,b,c,d,e].
        songPaginator?.forwardPaginator?.load()
    }

    override val playbackState: PlayRequest get() {
        return playbackController.getPlayMode()
    }

    override fun reset() = resetPlaybackState()

    /**
     * Every start method runs this before building the new queue. It may report the battery
     * optimization state, then pauses, then disposes both pagers' subscriptions of the previous
     * list and marks them unfinished.
     */
    fun resetPlaybackState() {
        // Battery optimization is on unless the app is ignored by the power manager
        val pm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                BatteryOptimizationState.ENABLED
            } else {
                BatteryOptimizationState.DISABLED
            }
        } else {
            // isIgnoringBatteryOptimizations exists only from Android M, so older versions report
            // UNKNOWN.
            BatteryOptimizationState.UNKNOWN
        }

        // Only DISABLED skips the report, so ENABLED and UNKNOWN send one on every reset.
        if (pm != BatteryOptimizationState.DISABLED) {
            val batteryOptimizationState = pm.message
            val device = "${Build.BRAND}(${Build.MODEL})"

            val loginUser = graylogManager
                .currentUserManager
                .getCurrentUser()?.id
                ?: ""

            // The payload holds the device brand and model, the user id and the state message,
            // serialized with Gson into the JSON body.
            val messagePayload = GraylogReporter.MessagePayload(
                device,
                loginUser,
                batteryOptimizationState
            )

            // Notify graylog about this
            val payload = Gson().toJson(messagePayload)
            val body = RequestBody.create(graylogManager.jsonMediaType, payload)

            val request = Request.Builder()
                .post(body)
                .url("https://graylog.example:7086/gelf")
                .build()

            val call = graylogManager.httpClient.newCall(request)
            // enqueue runs the request on OkHttp's own threads, so the reset does not wait for it.
            // Success or failure reaches only the callback.
            call.enqueue(GraylogCallback())
        }

        // Pausing does not clear the queue; each caller replaces it after this returns.
        pause()
        songPaginator?.run {
            backwardPaginator.subscription?.dispose()
            backwardPaginator.isFinished = false

            // Only lists started past their first position have a forward pager.
            forwardPaginator?.also {
                it.subscription?.dispose()
                it.isFinished = false
            }
        }
    }

    override fun play() {
        playbackController.play()
    }

    override fun next() {
        playbackController.setShuffleEnabled(false)
    }

    override fun previous() {
        playbackController.previous()
    }

    override val playerStateFlow: StateFlow<PlayerState> get() = playbackController.getPlayerState()

    override fun seekTo(progress: Long) {
        playbackController.seekTo(progress)
    }

    fun fetchSongs(playableList: PlayableList, selectedPosition: Int, shuffleSongs: Boolean) {
        // Ids carried by the list go straight to setupPaginators. A null or empty id list is
        // fetched first. Any PlayableList that is neither Playlist nor Album then does nothing,
        // since the when has no else branch.
        if (playableList.songIds.isNullOrEmpty()) {
            val repo = playableItemRepository
            // The fetches join globalDisposableContainer, not songPaginator, so resetPlaybackState
            // does not dispose a fetch still in flight.
            globalDisposableContainer.apply {
                when (playableList) {
                    is Playlist -> {
                        // The handler receives this manager along with the position and shuffle
                        // flag; ResponseMapper2 is the error consumer.
                        repo
                            .playlistRepository
                            .fetchPlaylist(playableList.id)
                            .composeWithDrmRetry()
                            .composeSingle()
                            .subscribe(
                                PlaylistSongIdsHandler(this@PlaybackManager, selectedPosition, shuffleSongs),
                                ResponseMapper2()
                            )
                            .addTo(this)
                    }
                    is Album -> {
                        // Albums are read from the repository cache by id and mapped to the domain
                        // Album. They then pass through the same composeWithDrmRetry and
                        // composeSingle steps as playlists.
                        repo
                            .albumRepository
                            .cache
                            .get(playableList.id)
                            .map(ResponseTypeMapFunction<_Album, Album>(12, ListResponseMapper(19)))
                            .composeWithDrmRetry()
                            .composeSingle()
                            .subscribe(
                                AlbumSongIdsHandler(this@PlaybackManager, selectedPosition, shuffleSongs),
                                ResponseMapper2()
                            )
                            .addTo(this)
                    }
                }
            }
        } else {
            // The !! holds because isNullOrEmpty was false for the same property just above.
            setupPaginators(selectedPosition, playableList.songIds!!, shuffleSongs)
        }
    }

    /**
     * Sets up the paginators that load the songs from the selected position onwards
     * and, if the position is not the first, the songs before it
     */

    fun setupPaginators(selectedPosition: Int, ids: List<String>, shuffle: Boolean) {
        // 1. Shuffle entities if needed
        val entityIds = if (shuffle) ids.shuffled() else ids

        // 2. Setup paginators
        val backwardsLists = entityIds.subList(selectedPosition, entityIds.size)
        // The selected id and every id after it, in order, are paged into the queue first. With
        // shuffle, the position indexes the shuffled order, so the chosen song is random. subList
        // throws if selectedPosition exceeds ids.size.
        val backwardsPaginatorLoader = SongListPaginatorLoader(backwardsLists, apiManager, this)
        if (selectedPosition != 0) {
            backwardsPaginatorLoader.forwardCallback = this
            // Reversed so the nearest earlier id loads first; the pager gets the count of these
            // ids as its last argument.
            backwardsPaginatorLoader.forwardSongIds = entityIds.subList(0, selectedPosition).reversed()
            backwardsPaginatorLoader.forwardPaginator = SongPager(
                backwardsPaginatorLoader,
                50,
                backwardsPaginatorLoader.forwardSongIds.size
            )
        }
        // Stored before the first load, since onBackwardLoaded and onForwardLoaded reach the
        // pagers through songPaginator.
        songPaginator = backwardsPaginatorLoader

        // 3. Load the first page: it becomes the queue (onBackwardLoaded)
        backwardsPaginatorLoader.backwardPaginator.load()
    }

    /**
     * Example: [a, b, c] with b unplayable and position 2 filters to [a, c], and c is found at
     * index 1. If the selected song is itself removed, no id matches and the original position is
     * kept. Position must be a valid index of songs.
     */
    fun setFilteredQueue(position: Int, songs: List<Song>) {
        val selectedSong = songs[position]
        var selectedPosition = position
        val songsFiltered = filterPlayable(songs)
        if (songsFiltered.size != songs.size) {
            // Songs not playable filtered, reset position with the new index
            for (j in 0 until songsFiltered.size) {
                if (selectedSong.id == songsFiltered[j].id) {
                    selectedPosition = j
                    break
                }
            }
        }
        // The whole queue is replaced, then the item is selected with playWhenReady false.
        playbackController.setQueue(songsFiltered)

        playQueueItem(selectedPosition, false)
    }

    /**
     * Returns repeatMode, whose getter toggles the shuffle mode.
     */
    override fun shuffleQueue(): ShuffleMode = repeatMode

    override fun togglePlayback() = if (isPlaying) pause() else play()

    override val repeatMode: ShuffleMode get() {
        // Each read toggles shuffle: ALL becomes OFF and any other mode becomes ALL. The value
        // returned is the mode read back after the change.
        return if (playbackController.getShuffleMode() == ShuffleMode.ALL) {
            playbackController.setShuffleMode(ShuffleMode.OFF)
            playbackController.getShuffleMode()
        } else {
            playbackController.setShuffleMode(ShuffleMode.ALL)
            playbackController.getShuffleMode()
        }
    }

    override fun playQueueItem(position: Int, playWhenReady: Boolean) {
        // Positions at or past the queue size are ignored; negative ones are not checked here.
        if (position < playbackController.getQueue().size) {
            playbackController.setItemEnabled(position, playWhenReady)
        }
    }

    override val queueOrder: RepeatMode get() {
        // Each read advances the repeat mode, ALL to ONE, OFF to ALL and any other mode to OFF,
        // then returns the mode read back.
        return if (playbackController.getRepeatMode() == RepeatMode.ALL) {
            playbackController.setRepeatMode(RepeatMode.ONE)
            playbackController.getRepeatMode()
        } else if (playbackController.getRepeatMode() == RepeatMode.OFF) {
            playbackController.setRepeatMode(RepeatMode.ALL)
            playbackController.getRepeatMode()
        } else {
            playbackController.setRepeatMode(RepeatMode.OFF)
            playbackController.getRepeatMode()
        }
    }

    override val shuffleMode: ShuffleMode get() {
        return playbackController.getShuffleMode()
    }

    override val songs: List<Song> get() {
        return playbackController.getQueue()
    }

    override fun restart() {
        playbackController.reload()
    }

    /**
     * Check if the item is playable
     */
    fun filterPlayable(songs: List<Song>): ArrayList<Song> {
        // Builds a new list in input order. Ownership is checked per song, so the current user's
        // own songs are judged with me set to true.
        val songsFiltered = ArrayList<Song>()
        songs.forEach {
            val me = currentUserManager
                .isCurrentUser(it.user)

            if (it.isPlayablePublic(me)) {
                songsFiltered.add(it)
            }
        }
        return songsFiltered
    }

    override fun pause() {
        playbackController.pause()
    }

    override val isPlaying: Boolean get() {
        return playbackController.isPlaying()
    }

    override fun release() {
        playbackController.release()
    }

    override fun playPlaylist(playlist: Playlist, position: Int, shuffle: Boolean) {
        // Same confirmation rule as playSongNext; the listener gets the playlist, position and
        // shuffle flag.
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_play_list_in_the_middle)

                showConfirmDialog(
                    message,
                    PlaylistClickListener(
                        this,
                        playlist,
                        position,
                        shuffle
                    )
                )

                return
            }
        }

        startPlaylistPlayback(playlist, position, shuffle)
    }

    override fun playAlbum(album: Album, position: Int) {
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_album_in_the_middle)

                showConfirmDialog(
                    message,
                    AlbumClickListener(
                        this,
                        album,
                        position
                    )
                )

                return
            }
        }

        startAlbumPlayback(album, position)
    }

    override fun playSongs(songs: ArrayList<Song>, position: Int) {
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_song_in_the_middle)

                showConfirmDialog(
                    message,
                    SongsClickListener(
                        this,
                        songs,
                        position
                    )
                )

                return
            }
        }

        startSongs(songs, position)
    }

    /**
     * Play the given songs starting from a given position
     */
    override fun insertSongs(position: Int, insertSongs: List<*>) {
        // Non-Song elements are dropped first, so position indexes the filtered list: [x, a, b]
        // with position 1 starts at b.
        val songs = insertSongs.filterIsInstance<Song>()
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_song_in_the_middle)

                showConfirmDialog(
                    message,
                    SongsDialogClickListener(
                        this,
                        songs,
                        position
                    )
                )

                return
            }
        }
        startSongListAt(position, songs)
    }

    override fun setQueue(insertableSongs: List<*>) {
        // Only String elements are kept, as ids. The dialog listener gets them with position 0,
        // and startSongIds always shuffles them.
        val songIDs = insertableSongs.filterIsInstance<String>()
        playbackController.getPlayWhenReady()?.also {
            if (it) {
                val message = context.getString(R.string.player__choose_change_play_list_in_the_middle)

                showConfirmDialog(
                    message,
                    ActionClickListener(
                        this,
                        songIDs,
                        0
                    )
                )

                return
            }
        }

        startSongIds(songIDs)
    }

    override fun removeSong(song: Song) {
        val me = currentUserManager.isCurrentUser(song.user)
        if (song.isPlayablePublic(me)) {
            playbackController.clearMediaItems()
            playbackController.addSongs(arrayListOf(song))
        }
    }

    override val currentSource: String get() {
        return playbackController.getCurrentSongId()
    }

    override fun playSong(song: Song, isLike: Boolean) {
        likedItemsManager.updateLikeStatus(song, isLike)
    }

    override val currentSong: Song? get() {
        return playbackController.getCurrentSong()
    }

    /**
     * Start album playback
     *
     * @param album
     */
    fun startAlbumPlayback(album: Album, position: Int) {
        // The mode is set before the reset and the fetch. Albums are never shuffled, and their
        // songs arrive later through fetchSongs.
        playbackController.setPlayMode(PlayRequest.Album(album.id, false))
        resetPlaybackState()

        fetchSongs(album, position, false)

        eventTracker.logUserPlay(
            album.id,
            album.type,
            playbackController.getCurrentSongId()
        )
    }

    /**
     * Start playlist playback
     *
     * @param playlist
     */
    fun startPlaylistPlayback(playlist: Playlist, position: Int, shuffle: Boolean) {
        playbackController.setPlayMode(PlayRequest.Playlist(playlist.id, false))
        resetPlaybackState()

        // Shuffling forces position 0, so the first id of the shuffled order plays.
        fetchSongs(playlist, if (shuffle) 0 else position, shuffle)

        eventTracker.logUserPlay(
            playlist.id,
            playlist.type,
            playbackController.getCurrentSongId()
        )
    }

    /**
     * Start song playback
     *
     * @param song
     */
    fun startSongPlayback(song: Song) {
        playbackController.setPlayMode(PlayRequest.Song(song.id, false))
        resetPlaybackState()

        val selectedSong = song
        val songs: List<Song> = listOf(selectedSong)
        // Builds a one-song queue at position 0. If the song is not playable, the queue becomes
        // empty and playQueueItem selects nothing.
        setFilteredQueue(0, songs)

        eventTracker.logUserPlay(song.id, song.type, playbackController.getCurrentSongId())
    }

    /**
     * Start a playback
     *
     * @param songs
     * @param selectedPosition
     */

    fun startSongs(songs: ArrayList<Song>, selectedPosition: Int) {
        // Songs(false, …) marks the list as not fixed by isFixed, unlike startSongListAt and
        // startSongIds.
        playbackController.setPlayMode(PlayRequest.Songs(false, false))
        resetPlaybackState()

        // Read from the unfiltered list, so the logged song is the chosen one even when filtering
        // removes it.
        val selectedSong = songs[selectedPosition]
        setFilteredQueue(selectedPosition, songs)

        eventTracker.logUserPlay(
            selectedSong.id,
            selectedSong.type,
            playbackController.getCurrentSongId()
        )
    }

    /**
     * Start a playback
     *
     * @param selectedPosition
     * @param songs
     */

    fun startSongListAt(selectedPosition: Int, songs: List<Song>) {
        playbackController.setPlayMode(PlayRequest.Songs(true, false))
        resetPlaybackState()

        val selectedSong = songs[selectedPosition]
        setFilteredQueue(selectedPosition, songs)

        eventTracker.logUserPlay(
            selectedSong.id,
            selectedSong.type,
            playbackController.getCurrentSongId()
        )
    }

    /**
     * Start a playback
     *
     * @param songIDs
     */

    fun startSongIds(songIDs: List<String>) {
        playbackController.setPlayMode(PlayRequest.Songs(true, false))
        resetPlaybackState()

        // With no ids, the reset still pauses and stops paging, but the queue is left as it was
        // and nothing is logged.
        if (songIDs.isNotEmpty()) {
            // Always shuffled and started at index 0, so the first song is picked at random.
            setupPaginators(0, songIDs, shuffle = true)
            eventTracker.logUserPlay(
                songIDs[0],
                "song",
                playbackController.getCurrentSongId()
            )
        }
    }

    fun showConfirmDialog(msg: String, clickListener: DialogInterface.OnClickListener) {
        // The !! requires a current activity. The given message is a format argument of the
        // wrapping string. The negative button has no listener, so it only dismisses the dialog.
        val activity = (AppHelper.appContext as SVApplication).currentActivity!!
        AlertDialog.Builder(activity)
            .setMessage(context.getString(R.string.player__current_playlist_on_the_player, msg))
            .setPositiveButton(
                context.getString(R.string.general__change),
                clickListener
            )
            .setNegativeButton(
                context.getString(R.string.general__cancel),
                null
            )
            .show()
    }
}
