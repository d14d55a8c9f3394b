package app.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import app.logging.AppLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * An audio player specifically for auditioning tracks.
 * It maintains its own internal state and does not interact with the MediaSession service.
 */
@OptIn(UnstableApi::class)
class AuditionPlayer(
    context: Context,
    private val coordinator: PlayerCoordinator
) : PlaybackControl {

    // Underlying ExoPlayer instance
    val player: ExoPlayer

    // Listener to communicate playback events to external collaborators
    @set:JvmName("assignListener")
    var listener: PlaybackListener? = null

    // RxJava disposable to manage periodic progress updates
    private var progressSubscription: Disposable? = null

    // Keeps track of the currently loaded audio URI
    private var currentUri: String? = null

    // Stores saved resume positions (in ms) keyed by audio URI
    private val resumePositions = HashMap<String, Long>()

    init {
        // Enable constant bitrate seeking
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(context, extractorsFactory))
            .build()

        player.addListener(object: Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    ExoPlayer.STATE_READY -> {
                        listener?.onReady()
                    }

                    ExoPlayer.STATE_ENDED -> {
                        listener?.onEnded()
                    }
                }
            }
            
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (!playWhenReady) {
                    // This fires whenever playWhenReady turns false, whatever the reason, and only
                    // while a URI is loaded.
                    currentUri?.let { listener?.onPaused(it)}
                }
            }
        })
    }

    override fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }

    override fun getDuration(): Float {
        // Milliseconds to seconds, e.g. 90500 ms gives 90.5. Before the duration is known,
        // contentDuration is C.TIME_UNSET, giving a large negative value.
        return player.contentDuration / 1000f
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying
    }

    override fun removeListener(listener: PlaybackListener) {
        // A stale remove of an older listener leaves the current one attached.
        if (listener == this.listener) {
            this.listener = null
        }
    }

    /**
     * Loads the given audio [uri] for preview and auditioning with an optional [resumePosition].
     * If no position is provided, it resumes from the stored position for that URI, if any.
     * We do not call player.play() here.
     */
    override fun load(uri: String, resumePosition: Long?) {
        // Set first, so pause and progress callbacks report the new URI.
        currentUri = uri

        // Create a MediaItem from the given URI
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)

        // Use provided position if available, otherwise retrieve stored resume position
        val fromResume = resumePosition ?: resumePositions[uri]
        // An explicit resumePosition wins over the stored one, even 0. The seek is queued before
        // prepare(), so playback starts there.
        fromResume?.let { seekTo(it) } // Seek to the saved resume position if available

        // Prepare the player for playback
        player.prepare()
    }

    override fun getUri(): String? {
        return currentUri
    }

    override fun pause() {
        player.playWhenReady = false
        currentUri?.let { resumePositions[it] = player.currentPosition }
        // Progress stops while paused; play() starts a fresh subscription.
        progressSubscription?.dispose() // Stop sending progress updates
        AppLog.d("auditionPlayer", "pause", null)
    }

    override fun play() {
        if (coordinator.isActivePlayer(this)) {
            player.playWhenReady = true

            // Cancel any existing progress updates before starting a new one
            progressSubscription?.dispose()

            // Start listening for playback progress and report via listener
            progressSubscription = Observable.interval(10, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    listener?.onProgress(
                        player.currentPosition / 1000f,    // Convert ms to seconds
                        player.duration / 1000f,           // Convert ms to seconds
                        player.bufferedPosition / 1000f,   // Convert ms to seconds
                        currentUri ?: ""                   // Provide current URI or empty string if null
                    )
                }

            AppLog.d("auditionPlayer", "play", null)
        } else {
            // When this player is not active, nothing plays here. It only asks the coordinator for
            // activation.
            coordinator.requestActivation(this)
        }
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
        AppLog.d("auditionPlayer", "seekTo: $positionMs", null)
    }

    override fun stop() {
        player.stop()  // Stop playback
        // Dropping the stored position means a later load of the same URI starts from the
        // beginning unless a position is passed.
        resumePositions.remove(currentUri) // Remove stored resume position for current URI
        currentUri = null  // Clear the current URI reference
        progressSubscription?.dispose()  // Cancel progress updates
        AppLog.d("auditionPlayer", "stop", null)
        // The coordinator is released only after playback and progress are torn down.
        coordinator.deactivatePlayer(this)
    }
}
