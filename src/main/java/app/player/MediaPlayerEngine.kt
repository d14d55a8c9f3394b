/*
 * Adapts a Media3 MediaController, connected to PlaybackService, to the app's PlayerEngine
 * interface. stop() builds the controller asynchronously, and until that future completes
 * mediaController is null, so the commands below do nothing through their safe calls. Songs become
 * MediaItems through buildMediaItem, and the queue methods pass them to the controller. As a
 * Player.Listener it turns controller events into callbacks on the single PlayerEngineListener.
 * state goes to Loading on connect, Initialized once the controller arrives and Idle after
 * resetController, which both release and the disconnect callback use.
 */
package app.player

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.player.PlaybackService
import app.logging.AppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

@UnstableApi
class MediaPlayerEngine @Inject constructor(
    private val context: Context
) : PlayerEngine, Player.Listener {

    /**
     * Null until the connection future's first listener assigns it, and null again after
     * resetController.
     */
    var mediaController: MediaController? = null
    /**
     * Kept so resetController can also release a connection that is still pending.
     */
    var controllerFuture: ListenableFuture<MediaController>? = null

    private var listener: PlayerEngineListener? = null
    /**
     * Internal so code in this module can publish states; state exposes the same flow read-only.
     */
    internal val mutableState = MutableStateFlow<PlayerStatus>(PlayerStatus.Loading)
    override val state: StateFlow<PlayerStatus> = mutableState.asStateFlow()

    /**
     * Stops playback and empties the controller's playlist before resetController releases the
     * connection.
     */
    override fun release() {
        mediaController?.stop()
        mediaController?.clearMediaItems()
        mediaController?.removeListener(this)
        resetController()
    }

    override fun play() {
        // An idle player (before any prepare, or after an error) will not start until prepared.
        // With no controller this also reads as idle, but then both calls do nothing.
        if (mediaController?.playbackState?: Player.STATE_IDLE == Player.STATE_IDLE) {
            mediaController?.prepare()
        }
        mediaController?.play()
    }

    override fun pause() {
        mediaController?.pause()
    }

    override fun isPlaying(): Boolean {
        return mediaController?.isPlaying ?: false
    }

    override fun seekTo(pos: Long) {
        mediaController?.seekTo(pos)
    }

    override fun getPosition(): Long {
        return mediaController?.currentPosition ?: 0L
    }

    /**
     * Replaces the whole playlist and prepares it, so a later play() can start at once.
     */
    override fun setQueue(songs: List<Song>) {
        val mediaItems = songs.map { buildMediaItem(it) }
        mediaController?.setMediaItems(mediaItems)
        mediaController?.prepare()
    }

    override fun insertSong(index: Int, song: Song) {
        val mediaItem = buildMediaItem(song)
        mediaController?.addMediaItem(index, mediaItem)
    }

    override fun replaceSong(index: Int, song: Song) {
        val mediaItem = buildMediaItem(song)
        mediaController?.replaceMediaItem(index, mediaItem)
    }

    override fun removeSong(index: Int) {
        mediaController?.seekTo(index, C.TIME_UNSET)
        mediaController?.prepare()
    }

    override fun addSong(song: Song) {
        val mediaItem = buildMediaItem(song)
        mediaController?.addMediaItem(mediaItem)
    }

    override fun addSongs(songs: List<Song>) {
        val mediaItems = songs.map { buildMediaItem(it) }
        // Appended after the existing queue, as PlaybackController appends them to the app's queue
        // (addSongsToTop is the one that goes in front).
        mediaController?.addMediaItems(mediaItems)
    }

    /**
     * Swaps in a new queue while leaving the playing item untouched. Example: the controller plays
     * index 2 of 5 items and its id matches songs[1] of 4. Items 3..4 are removed, then items
     * 0..1, leaving one. songs[0] is inserted in front and songs[2..3] are appended, giving songs
     * in order around the current item.
     */
    override fun addAllSongs(songs: List<Song>) {
        val mediaController = mediaController ?: return
        val currentIndex = mediaController.currentMediaItemIndex
        val currentMediaItem = mediaController.currentMediaItem
        // With nothing playing or an empty list, there is no item to keep, so the queue is simply
        // replaced.
        if (currentMediaItem == null || songs.isEmpty()) {
            setQueue(songs)
            return
        }
        val currentSongIndex = songs.indexOfFirst { it.id == currentMediaItem.mediaId }
        // The playing song is not in the new list, so the full replace interrupts it.
        if (currentSongIndex == -1) {
            setQueue(songs)
            return
        }
        val source = songs.map { buildMediaItem(it) }

        mediaController?.let { t ->
            // keep only the current item in the playlist
            val itemCount = t.mediaItemCount
            // The tail is removed first so currentIndex still points at the current item when the
            // head is removed; the end index of removeMediaItems is exclusive.
            if (itemCount > currentIndex + 1) {
                mediaController?.removeMediaItems(currentIndex + 1, itemCount)
            }
            if (currentIndex > 0) {
                mediaController?.removeMediaItems(0, currentIndex)
            }
            // add previous songs to the playlist
            if (currentSongIndex > 0) {
                val previousSongs = source.subList(0, currentSongIndex)
                // source has the same indices as songs, so the current item ends up at
                // currentSongIndex.
                mediaController?.addMediaItems(0, previousSongs)
            }
            // add next songs to the playlist
            if (currentSongIndex < source.size-1) {
                val nextSongs = source.subList(currentSongIndex + 1, source.size)
                mediaController?.addMediaItems(nextSongs)
            }
        }
    }

    override fun addToQueue(songs: ArrayList<Song>) {
        val mediaItems = songs.map { buildMediaItem(it) }
        mediaController?.addMediaItems(mediaItems)
    }

    // connects a MediaController to the PlaybackService unless one already exists
    override fun stop() {
        if (mediaController == null) {
            AppLog.d("Media3Engine", "initializing mediaController", null)
            mutableState.value = PlayerStatus.Loading

            // The token names the PlaybackService component that the controller binds to.
            val sessionToken = SessionToken(context, ComponentName(context, PlaybackService::class.java))
            val controllerBuilder = MediaController.Builder(context, sessionToken)
            controllerBuilder.setListener(object : MediaController.Listener {
                // Releasing everything on disconnect leaves mediaController null, so the next
                // stop() builds a new connection.
                override fun onDisconnected(controller: MediaController) {
                    AppLog.d("Media3Engine", "MediaController(${mediaController?.hashCode()}) onDisconnected", null)
                    resetController()
                }
            })

            val future = controllerBuilder.buildAsync().also {
                controllerFuture = it
            }

            future.addListener(
                {
                    // The listener runs only after completion, so get() does not wait; it throws
                    // if the connection failed.
                    val controller = future.get()
                    controller.addListener(this)
                    // Every new connection starts with repeat-all; setRepeatMode can change it
                    // later.
                    controller.repeatMode = Player.REPEAT_MODE_ALL
                    controller.prepare()
                    mutableState.value = PlayerStatus.Initialized
                    mediaController = controller
                },
                MoreExecutors.directExecutor()
            )
            // Runs after the listener above and publishes Ready, on which PlaybackController
            // attaches its listener.
            future.addListener(TaskRunnable(this, 0), MoreExecutors.directExecutor())
            return
        }
        // already initialized
        val controller = mediaController ?: return
        AppLog.d("Media3Engine", "mediaController already initialized: ${controller.hashCode()}, connect state: ${controller.isConnected}", null)
        return
    }

    override fun addListener(listener: PlayerEngineListener) {
        // Only one listener is held, and a later call replaces the earlier one.
        this@MediaPlayerEngine.listener = listener
    }

    override fun skipNext() {
        this@MediaPlayerEngine.listener = null
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        val mediaControllerRepeatMode = when (repeatMode) {
            RepeatMode.OFF -> Player.REPEAT_MODE_OFF
            RepeatMode.ONE -> Player.REPEAT_MODE_ONE
            RepeatMode.ALL -> Player.REPEAT_MODE_ALL
        }
        mediaController?.setRepeatMode(mediaControllerRepeatMode)
    }

    /**
     * Each step checks for null, so calling this twice only publishes Idle again.
     */
    fun resetController() {
        mediaController?.removeListener(this)
        mediaController?.release()
        mediaController = null

        controllerFuture?.let {
            MediaController.releaseFuture(it)
        }
        controllerFuture = null

        mutableState.value = PlayerStatus.Idle
    }

    /**
     * Listener callback.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                listener?.onIdle()
            }
            Player.STATE_BUFFERING -> {
                listener?.onBuffering()
            }
            Player.STATE_READY -> {
                // playWhenReady is reported rather than isPlaying, so a ready but paused player
                // reports false.
                listener?.onPlayingChanged(mediaController?.playWhenReady ?: false)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Outside READY, changes such as isPlaying going false while buffering are dropped;
        // onBuffering reports that case instead.
        if (mediaController?.playbackState == Player.STATE_READY) {
            listener?.onPlayingChanged(isPlaying)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Only a playWhenReady change caused by reaching the end of an item counts as completion;
        // other reasons are ignored.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            listener?.onPlaybackCompleted()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val uri = mediaController?.currentMediaItem?.localConfiguration?.uri?.toString()
        var throwable = error.cause

        // One layer of the loader's wrapper is removed so the message reported is the underlying
        // cause.
        if (throwable is Loader.UnexpectedLoaderException) {
            throwable = throwable.cause
        }

        // Falls back to fixed texts when there is no cause message or no current item.
        val errorMessage = throwable?.message ?: "Unknown error"
        listener?.onError(
            uri ?: "Unknown",
            errorMessage,
            throwable
        )
    }

    companion object {
        private fun buildMediaItem(song: Song): MediaItem {
            val uri = Uri.parse("player://song/${song.id}")

            val metadataBuilder = MediaMetadata.Builder()
                .setTitle(song.name)
                .apply {
                    if (song.image != null) {
                        setArtworkUri(Uri.parse(song.image))
                    }
                    song.user?.profile?.nickname?.let {
                        setArtist(it)
                    }
                    song.album?.name?.let {
                        setAlbumTitle(it)
                    }
                }

            // mediaId is the song id that addAllSongs matches, and every item is typed as an HLS
            // (M3U8) playlist.
            return MediaItem.Builder()
                .setMediaId(song.id)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setUri(uri)
                .setCustomCacheKey(uri.path!!)
                .setMediaMetadata(metadataBuilder.build())
                .build()
        }
    }
}
