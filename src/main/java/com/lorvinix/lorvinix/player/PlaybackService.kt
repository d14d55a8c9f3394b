/*
 * Hosts the media session for background playback. onCreate builds an ExoPlayer whose media comes
 * from the injected caching data source factory, wraps it in a forwarding player, and publishes it
 * through one MediaSession that onGetSession hands to every controller. The session offers a
 * custom like command, which PlaybackCallback handles through the injected player controller. A
 * collector on the queue flow swaps the like button's icon to match the current item, and a
 * noisy-audio receiver pauses playback. onDestroy undoes onCreate: it cancels the collector,
 * releases the controller, session and player, and unregisters the receiver.
 */
package com.lorvinix.lorvinix.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging.LogDispatcher
import app.media.CachingDataSourceFactory
import app.player.HiltMediaSessionService
import app.player.PlaybackForwardingPlayer
import app.player.PlayerController
import app.playback4.PlaybackQueue
import app.support.ComponentType
import app.support.PendingIntentFactory
import javax.inject.Inject

@UnstableApi
@AndroidEntryPoint
class PlaybackService : HiltMediaSessionService() {

    @Inject
    lateinit var playbackManager: PlayerController

    @Inject
    lateinit var queueRepository: PlaybackQueue

    @Inject
    lateinit var globalCoroutineScope: CoroutineScope

    @Inject
    lateinit var resolvingDataSourceFactory: CachingDataSourceFactory

    private lateinit var becomingNoisyReceiver: BroadcastReceiver

    /**
     * Null before onCreate and after onDestroy, so a controller that asks for the session at those
     * times gets null from onGetSession.
     */
    private var mediaSession: MediaSession? = null

    private var playerItemsJob: Job? = null

    /**
     * The same instance goes into every like button and into onConnect's available commands, and
     * its action string must equal the one checked in onCustomCommand.
     */
    private val likeCommand = SessionCommand("CUSTOM_COMMAND_LIKE_SONG", Bundle.EMPTY)

    /**
     * Both icons carry the same likeCommand, so a tap sends the same command either way; the
     * handler reads the like state from the current song, not from the icon.
     */
    private fun createLikeButton(isLike: Boolean): CommandButton {
        val icon = if (isLike) CommandButton.ICON_HEART_FILLED else CommandButton.ICON_HEART_UNFILLED
        return CommandButton.Builder(icon)
            .setDisplayName(this.getString(R.string.multiplatform_plays_like))
            .setSessionCommand(likeCommand)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        LogDispatcher.debugAll("PlaybackService", "PlaybackService is created")

        val mediaSourceFactory = DefaultMediaSourceFactory(resolvingDataSourceFactory)

        val exoPlayer = ExoPlayer.Builder(this, mediaSourceFactory)
            .build()
            .apply {
                // The player pauses when each item ends instead of moving on to the next item by
                // itself.
                pauseAtEndOfMediaItems = true
                // The true argument makes the player handle audio focus, pausing or ducking when
                // another app takes focus.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build(),
                    true
                )
            }

        // This reads the injected controller, so it has to come after super.onCreate(), where
        // injection into the fields runs.
        val callback = PlaybackCallback(playbackManager)

        val defaultLikeButton = createLikeButton(false)

        // Tapping the session's media notification or other session UI opens HomeActivity through
        // this pending intent, which uses request code DEFAULT_ID (0).
        val intent = Intent(this, HomeActivity::class.java)
        val sessionActivityPendingIntent = PendingIntentFactory.createPendingIntent(
            ComponentType.Activity,
            this,
            DEFAULT_ID,
            intent
        )

        // The session talks to the forwarding player, not to exoPlayer, so session.player in
        // onDestroy is this wrapper.
        val sessionForwardingPlayer = PlaybackForwardingPlayer(exoPlayer, this)
        mediaSession = MediaSession.Builder(this, sessionForwardingPlayer)
            .setCallback(callback)
            .setId("PlaybackService.MediaSession")
            .setSessionActivity(sessionActivityPendingIntent)
            .setMediaButtonPreferences(ImmutableList.of(defaultLikeButton))
            .build()

        // Pause playback when the audio output becomes noisy, e.g. headphones are unplugged.
        becomingNoisyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Pauses through the controller, not through the session's player directly.
                playbackManager.pause()
            }
        }

        // Context-registered and paired with unregisterReceiver in onDestroy, which throws if the
        // receiver was never registered.
        ContextCompat.registerReceiver(
            this,
            becomingNoisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Keep the like button in sync with the current queue item.
        playerItemsJob = queueRepository.playerItemsFlow
            .onEach { playerItems ->
                val currentItem = playerItems.find { it.isCurrent }
                // With no current item, the buttons stay as they were; find takes the first item
                // flagged current.
                currentItem?.let {
                    val newPreferredButton = createLikeButton(currentItem.song.isLike)
                    mediaSession?.setMediaButtonPreferences(ImmutableList.of(newPreferredButton))
                }
            }.launchIn(globalCoroutineScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogDispatcher.debugAll("PlaybackService", "MediaSessionService onDestroy")

        // The collector runs in a scope that outlives the service, so it is cancelled first,
        // before the session it writes to is released.
        playerItemsJob?.cancel()
        playerItemsJob = null

        playbackManager.release()
        // The session is released before its player; clearing the field makes later onGetSession
        // calls return null.
        mediaSession?.run {
            release()
            player.release()
            mediaSession = null
        }
        unregisterReceiver(becomingNoisyReceiver)
    }

    /**
     * Every controller gets the same session, whatever its ControllerInfo.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    /**
     * When the user swipes the app away, the controller is released, and then every session player
     * is paused and the service is stopped.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        LogDispatcher.debugAll("PlaybackService", "PlaybackService onTaskRemoved")

        playbackManager.release()
        pauseAllPlayersAndStopSelf()
    }

    private inner class PlaybackCallback(private val playbackManager: PlayerController) : MediaSession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            // Starts from the default session commands and adds the like command; without it,
            // controllers sending the like command would not get it through to onCustomCommand.
            val playerCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(likeCommand)
                .build()
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(playerCommands)
                .build()
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // Any other custom action goes to the default Media3 handling.
            if (customCommand.customAction == "CUSTOM_COMMAND_LIKE_SONG") {
                // With no current song nothing is played, but success is still returned. Otherwise
                // the current song is passed with the opposite of its like flag, e.g. a liked song
                // goes in with false.
                playbackManager.currentSong?.let { currentSong ->
                    playbackManager.playSong(currentSong, !currentSong.isLike)
                }
                return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
            }
            return super.onCustomCommand(session, controller, customCommand, args)
        }
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
