/*
 * Runs media playback as a started foreground service that mirrors the player's state into a media
 * session and a media-style notification. onCreate sets up the session, whose callback forwards
 * transport controls to the injected PlaybackConfigurator, registers the becoming-noisy receiver,
 * and collects the data source's current queue. Each queue emission writes the current song's
 * metadata to the session, rebuilds the notification, starts artwork loading and pushes the
 * playback state, and a configurator state listener repeats the rebuild and push.
 * buildNotification reads what it shows back from the session metadata, so setMetadata must run
 * before it.
 */
package com.lorvinix.lorvinix.player

import playback.BecomingNoisyReceiver
import playback.NotificationArtworkCallback
import playback.NotificationChannelLookup
import playback.PlaybackConfigurator
import playback.PlaybackStateListener
import playback.PlayerChannelFactory
import playback.PlayerChannelSetup

import com.lorvinix.lorvinix.model.GraylogManager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.receiver.LikeSongBroadcastReceiver
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

import dagger.hilt.android.AndroidEntryPoint

import util.ArtworkLoader
import util.GoogleCastManager
import util.PendingIntentType
import util.PendingIntents

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import dispatcher.DispatcherProvider

import text.TextJoiner

import data.PlayerDataSource

@AndroidEntryPoint
class BackgroundPlaybackService : Service() {

    @Inject
    lateinit var googleCastManager: GoogleCastManager

    @Inject
    lateinit var dataSource: PlayerDataSource

    @Inject
    lateinit var globalCoroutineScope: CoroutineScope

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var playbackConfigurator: PlaybackConfigurator

    @Inject
    lateinit var graylogManager: GraylogManager

    /**
     * Collects the data source's queue in the injected scope rather than one owned by the service,
     * so onDestroy cancels it explicitly; it is assigned only in onCreate.
     */
    lateinit var fetchCurrentQueueJob: Job

    /**
     * Both lateinit fields are assigned in onCreate, and onStartCommand, updatePlaybackState and
     * buildNotification read mediaSession, so they rely on the system calling onCreate first.
     */
    lateinit var mediaSession: MediaSessionCompat
    lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * One loader is reused for every song; it is cleared, cancelled and given a fresh callback
     * before each load, and detached in onDestroy.
     */
    val imageLoader: ArtworkLoader = ArtworkLoader()

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // The callback routes play, pause, stop, skip, seek and custom actions to the
        // configurator; onStartCommand dispatches media-button intents into this session.
        mediaSession = MediaSessionCompat(this, "BackgroundPlaybackService.MediaSession").apply {
            setCallback(PlaybackCallback(playbackConfigurator))
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

            // Media-button broadcasts are aimed at MediaButtonReceiver and wrapped in a broadcast
            // pending intent through the PendingIntents helper.
            val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).apply { setClass(this@BackgroundPlaybackService, MediaButtonReceiver::class.java) }
            setMediaButtonReceiver(PendingIntents.create(PendingIntentType.Broadcast, this@BackgroundPlaybackService, 0, mediaButtonIntent, 0))

            // A media session receives media buttons and transport controls only while active.
            isActive = true
        }

        // Receive ACTION_AUDIO_BECOMING_NOISY broadcasts.
        becomingNoisyReceiver = BecomingNoisyReceiver(this)
        // Registered as not exported, so only the system broadcast reaches it; the matching
        // unregisterReceiver is in onDestroy.
        ContextCompat.registerReceiver(
            this,
            becomingNoisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // For each emission the last item flagged current is used; if no item is flagged, the
        // emission is ignored and nothing is updated.
        fetchCurrentQueueJob = dataSource.currentQueue
            .onEach { currentQueue ->
                currentQueue.lastOrNull { item -> item.isCurrent }?.let { item ->
                    withContext(dispatcherProvider.main()) {
                        // The session, notification and loader calls below all run on the main
                        // dispatcher.
                        val currentSong = item.song
                        val metadata = MediaMetadataCompat.Builder().apply {
                            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, currentSong.id)
                            // A missing nickname, album or publish date becomes an empty string
                            // rather than an absent key.
                            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentSong.user?.profile?.nickname ?: "")
                            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentSong.album?.name ?: "")
                            putString(MediaMetadataCompat.METADATA_KEY_GENRE, currentSong.genreId.toString())
                            putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentSong.name)
                            putString(MediaMetadataCompat.METADATA_KEY_DATE, currentSong.publishAt?.toString() ?: "")
                            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, currentSong.synopsis)
                            // Length is scaled by 1000 into milliseconds, so 215 becomes 215000; a
                            // null length gives 1, as does a null track count on the next line.
                            putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentSong.length?.let { it * 1000 }?.toLong() ?: 1)
                            putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, currentSong.album?.publicSongsCount?.toLong() ?: 1)
                            // The heart rating carries the item's liked flag; buildNotification
                            // reads it back to pick the like icon and the next like state.
                            putRating(MediaMetadataCompat.METADATA_KEY_RATING, RatingCompat.newHeartRating(item.isLiked))
                        }.build()

                        // must call setMetadata for notification works
                        mediaSession.setMetadata(metadata)

                        // The returned notification is discarded; the call matters for its notify
                        // side effect, which refreshes the shown notification with the new title,
                        // artist and album.
                        buildNotification()

                        // When the song has no image URL the loader is left as it was.
                        item.song.image?.let { url ->
                            imageLoader.apply {
                                // The loader is cleared and cancelled before the new callback and
                                // URL are set, so the request for the new song is the only one
                                // started here.
                                clear()
                                cancel()
                                listener = NotificationArtworkCallback(this@BackgroundPlaybackService)
                                load(url)
                            }
                        }

                        // Pushes the configurator's current state together with a like custom
                        // action whose icon follows the new current song.
                        updatePlaybackState(playbackConfigurator.playbackState)
                    }
                }
            }
            .launchIn(globalCoroutineScope)

        // On every state change the notification is rebuilt first, so its play/pause icon follows
        // playbackConfigurator.playbackState, and then the session state is pushed.
        playbackConfigurator.addPlaybackStateListener(object : PlaybackStateListener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                buildNotification()
                updatePlaybackState(playbackState)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        playbackConfigurator.clear()

        // The callback is detached before cancelling, so the loader no longer refers to the
        // service.
        imageLoader.listener = null
        imageLoader.cancel()
        imageLoader.clear()

        unregisterReceiver(becomingNoisyReceiver)
        // Passing true also removes the player notification.
        stopForeground(true)
        mediaSession.release()
        fetchCurrentQueueJob.cancel()
    }

    // onStartCommand after Service create
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Forwards a media-button intent to the session callback; a null intent or one with
        // another action is ignored by MediaButtonReceiver.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        // Every start command re-posts the notification and promotes the service to foreground;
        // buildNotification creates the channel before returning, so it exists when
        // startForeground uses it on Android O and later.
        startForeground(NOTIFICATION_ID, buildNotification())

        // A null intent or the redelivery flag is logged as a restart after the system reclaimed
        // the service; anything else is logged as a first start, and only the message text
        // differs.
        val message = if (intent == null || (flags and Service.START_FLAG_REDELIVERY) != 0) {
            "BackgroundPlaybackService 被系統回收後再次被起啟動(flags: $flags)"
        } else {
            "BackgroundPlaybackService 第一次啟動(flags: $flags)"
        }
        graylogManager.send("Playback service", message)

        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then receive a null intent, the case checked above.
        return Service.START_STICKY
    }

    /**
     * Rebuilds the whole PlaybackStateCompat on each call, passing the given state constant
     * straight to setState.
     */
    fun updatePlaybackState(playbackState: Int) {
        val stateBuilder = PlaybackStateCompat.Builder()

        // custom action
        val currentItem = playbackConfigurator.currentSong()
        // The like icon follows the current song's isLike; a null current song counts as not
        // liked.
        val likeIcon = if (currentItem?.isLike == true) 2131231557 else 2131231556
        val customActionLike = PlaybackStateCompat.CustomAction.Builder(
            ACTION_LIKE_SONG,
            "like song",
            likeIcon
        ).build()
        // Declares which transport controls the session advertises; play, pause, stop, skip and
        // seek are handled by the PlaybackCallback overrides.
        val actions = PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_SET_RATING or
            PlaybackStateCompat.ACTION_PLAY_PAUSE
        stateBuilder.setActions(actions)
        stateBuilder.addCustomAction(customActionLike)

        // Position is read from the configurator at the moment of the call, with playback speed
        // fixed at 1.
        stateBuilder.setState(playbackState, playbackConfigurator.position, 1f)

        mediaSession.setPlaybackState(stateBuilder.build())
    }

    /**
     * Builds the notification, makes sure the channel exists, posts it under NOTIFICATION_ID and
     * returns it for startForeground. Title, artist, album, artwork and liked state come from the
     * session metadata, so it shows whatever setMetadata last set, and these values are null
     * before the first set.
     */
    fun buildNotification(): Notification {
        val notificationIntent = Intent(this, HomeActivity::class.java).apply {
            putExtra("KEY_SHOW_PLAYER", true)
        }

        // Compact-view indices 0 to 3 refer to the actions in the order added below: previous,
        // play/pause, next and like, so all four appear in compact form.
        val mediaStyle = MediaStyle()
            .setShowActionsInCompactView(0, 1, 2, 3)
            .setCancelButtonIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this,
                    PlaybackStateCompat.ACTION_STOP
                )
            )
            .setShowCancelButton(true)
            .setMediaSession(mediaSession.sessionToken)

        // Get metadata data for setup notification
        val currentMediaId = mediaSession.controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val currentAlbum = mediaSession.controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        val currentArtist = mediaSession.controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
        val currentTitle = mediaSession.controller?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        val artworkImage = mediaSession.controller?.metadata?.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)

        // Connecting and buffering count as playing, so the button shows the pause icon while
        // playback is starting.
        val isPlaying = playbackConfigurator.playbackState in setOf(
            PlaybackStateCompat.STATE_CONNECTING,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_PLAYING
        )
        // False when there is no metadata or no rating.
        val currentLiked = mediaSession.controller?.metadata?.getRating(MediaMetadataCompat.METADATA_KEY_RATING)?.hasHeart() == true

        // Notification Like song action
        val likeSongIntent = Intent(this, LikeSongBroadcastReceiver::class.java).apply {
            // The broadcast carries the current media id and the opposite of the current liked
            // state, so a tap on a liked song requests unlike; request code 0 with
            // FLAG_UPDATE_CURRENT means each rebuild updates the extras of that one pending
            // intent.
            action = ACTION_LIKE_SONG
            putExtra("LIKED_SONG_ID", currentMediaId)
            putExtra("NEW_LIKE_STATE", !currentLiked)
        }
        val likeSongPendingIntent = PendingIntents.create(
            PendingIntentType.Broadcast,
            this,
            0,
            likeSongIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The content intent opens HomeActivity with KEY_SHOW_PLAYER set and reuses
        // NOTIFICATION_ID as its request code.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(2131231733)
            // Open App
            .setContentIntent(
                PendingIntents.create(
                    PendingIntentType.Activity,
                    this,
                    NOTIFICATION_ID,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setStyle(mediaStyle)
            .setShowWhen(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Detail
            .setContentTitle(currentTitle)
            .setContentText(currentArtist)
            // The cast manager adds no entry to the sub text here
            .setSubText(TextJoiner.join(listOfNotNull(currentAlbum, googleCastManager.let { null })))
            .setLargeIcon(artworkImage)

        // The accent color is set only when the API level is exactly 24.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            builder.setColor(ContextCompat.getColor(this, R.color.app_accent_color))
        }

        // Nav - Previous
        builder.addAction(
            NotificationCompat.Action(
                2131231567,
                resources.getString(R.string.a11y_previous),
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
            )
        )

        // Nav - Play / Pause
        builder.addAction(
            NotificationCompat.Action(
                if (isPlaying) {
                    2131231753
                } else {
                    2131231752
                },
                resources.getString(if (isPlaying) R.string.a11y_pause else R.string.a11y_play),
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE)
            )
        )

        // Nav - Next
        builder.addAction(
            NotificationCompat.Action(
                2131231575,
                resources.getString(R.string.a11y_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
            )
        )

        // Extra button - Like
        builder.addAction(
            NotificationCompat.Action(
                if (currentLiked) 2131231557 else 2131231556,
                resources.getString(R.string.lorvinix_like_label),
                likeSongPendingIntent
            )
        )

        val notification = builder.build()

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Create the player channel once on Android O and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The lookup runs on every build; a channel is created and configured only when none
            // is found.
            if (NotificationChannelLookup.find(manager) == null) {
                val notificationChannel = PlayerChannelFactory.create()
                PlayerChannelSetup.configure(notificationChannel)
                manager.createNotificationChannel(notificationChannel)
            }
        }

        // Posting under the same id used by startForeground replaces the existing notification in
        // place.
        manager.notify(NOTIFICATION_ID, notification)

        return notification
    }

    /**
     * Maps each session transport control one to one onto the configurator.
     */
    class PlaybackCallback(val playbackConfigurator: PlaybackConfigurator) : MediaSessionCompat.Callback() {

        override fun onPlay() = playbackConfigurator.play()

        override fun onPause() = playbackConfigurator.pause()

        override fun onStop() = playbackConfigurator.stop()

        override fun onSkipToNext() = playbackConfigurator.next()

        override fun onSkipToPrevious() = playbackConfigurator.previous()

        override fun onSeekTo(pos: Long) = playbackConfigurator.seekTo(pos)

        /**
         * Only ACTION_LIKE_SONG is acted on, toggling the current song's like; with no current
         * song, or with any other action, nothing happens beyond the superclass call.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)
            when (action) {
                ACTION_LIKE_SONG -> {
                    playbackConfigurator.currentSong()?.let { item ->
                        playbackConfigurator.updateLike(item, !item.isLike)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used both as the notification id and as the request code of the content intent.
         */
        const val NOTIFICATION_ID = 0xfd40
        /**
         * Shared by the session custom action and the like broadcast's intent action.
         */
        const val ACTION_LIKE_SONG = "ACTION_LIKE_SONG"
        /**
         * The builder posts to this channel id; the channel object itself comes from
         * PlayerChannelFactory when NotificationChannelLookup finds none.
         */
        const val CHANNEL_ID = "lorvinix_player_channel"
    }
}
