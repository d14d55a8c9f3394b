/*
 * Drives song playback by keeping a PlaybackQueue of PlayerItems and a PlayerEngine in step, and
 * applies each insert, replace and move to both. Engine callbacks arrive through a listener that
 * is attached once the engine reports Ready. They update a StateFlow of PlayerState, start the
 * progress ticker and, on errors, mark items unplayable and advance. Moving to an item goes
 * through setItemEnabled, which pauses, sends an end play record, seeks, skips muted items in the
 * current skip direction and sends a start record. When an open queue nears its end, radio song
 * ids and songs are fetched from the API and appended.
 */
package app.player

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.media3.common.util.UnstableApi
import app.logging.LogDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.model.holder.LikeableHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.ApiClient
import app.core.AppPreferences
import app.core.GraylogReporter
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.playback4.PlaybackQueue
import app.blocklist.SongRepository
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Playlist

/**
 * Implements both PlaybackApi and Playable; the Playable side is what gets handed to
 * PlayerCoordinator in play and release.
 */
@UnstableApi
class PlaybackController @Inject constructor(
    private val context: Context,
    val player: PlayerEngine,
    private val playerCoordinator: PlayerCoordinator,
    private val apiManager: ApiClient,
    val songRepository: SongRepository,
    private val preferenceManager: AppPreferences,
    private val graylogManager: GraylogReporter,
    private val globalDisposableContainer: DisposableComponentImpl,
    val playerQueue: PlaybackQueue
) : PlaybackApi, Playable {

    /**
     * The main dispatcher runs flow collection and sync jobs on the UI thread, and the
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Records what the queue was built from; it decides playWhenReady, whether radio may extend
     * the queue, and the playlist id sent with play records.
     */
    private var queueType: PlayMode = PlayRequest.ResetRequest
    /**
     * Radio song ids still to fetch, consumed from the head: playRadio reads index 0 and
     * loadRadioSong removes it once that song has arrived.
     */
    val radioSongIds: ArrayList<String> = ArrayList()
    /**
     * Each request kind keeps its own handle, so a new request disposes only the previous one of
     * the same kind.
     */
    private var progressDisposable: Disposable? = null
    private var radioSongDisposable: Disposable? = null
    private var radioSongIdDisposable: Disposable? = null
    private var repeatMode: RepeatMode = RepeatMode.OFF
    private var shuffleMode: ShuffleMode = ShuffleMode.OFF
    private var playbackJob: Job? = null

    /**
     * True only for the first setItemEnabled call after setQueue resets firstAdvance; it gates the
     * muted-item skip and the SongItem event for exclusive songs.
     */
    private var autoAdvanced: Boolean = false
    private var firstAdvance: Boolean = false

    /**
     * Set to MOVE_TO_PREVIOUS by previous so that muted skipping and exclusive-song errors keep
     * stepping backward; onError resets it after use, and setShuffleEnabled resets it too.
     */
    private var skipDirection: SkipDirection = SkipDirection.MOVE_TO_NEXT

    /**
     * Also read back by onError and the progress timer to tell whether playback is paused or
     * stopped.
     */
    private val mutableStateFlow = MutableStateFlow(PlayerState.IDLE)
    private val stateFlow: StateFlow<PlayerState> = mutableStateFlow.asStateFlow()

    private val playerListener = object : PlayerEngineListener {

        // getNextIndex(true) makes RepeatMode.ONE return the current index, so a finished song
        // replays; the other modes advance as usual.
        override fun onPlaybackCompleted() {
            setShuffleEnabled(true)
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                playerQueue.currentItem()
                setState(PlayerState.PLAYING)
                // The position is posted while the song plays, so the seek bar and synced
                // lyrics follow it.
                startProgressTimer(true)
            } else {
                // The progress timer is left running here, but it posts nothing while the state is
                // PAUSED.
                setState(PlayerState.PAUSED)
            }
        }

        override fun onBuffering() {
            setState(PlayerState.BUFFERING)
        }

        override fun onIdle() {
            setState(PlayerState.IDLE)
        }

        override fun onError(currentURL: String, errorMessage: String, errorCode: Throwable?) {
            // Exclusive-song errors neither set ERROR nor report to Graylog: the item is marked
            // unplayable and playback moves on in the current skip direction.
            if (errorCode is NetworkException && errorCode.networkError.isExclusiveSongError()) {
                LogDispatcher.debugAll(
                    tag = "PlaybackController",
                    message = "ExclusiveSongException caught in Playback",
                    e = null
                )

                playerQueue.run {
                    markUnplayable(currentIndex())
                }
                // The SongItem event is posted only when this was the first advance after
                // setQueue.
                playerQueue.currentSong()?.let { song ->
                    if (autoAdvanced) {
                        EventBus.getDefault().post(SongItem(song))
                    }
                }
                // setShuffleEnabled(false) advances to the next index, while previous() steps back
                // and sets the backward direction again.
                when (skipDirection) {
                    SkipDirection.MOVE_TO_NEXT -> setShuffleEnabled(false)
                    SkipDirection.MOVE_TO_PREVIOUS -> previous()
                }
                skipDirection = SkipDirection.MOVE_TO_NEXT
                return
            }

            // Every other error is reported first and then sorted into client errors, network
            // errors and the rest.
            graylogManager.report("Playback error (Player)", errorCode, currentURL, null, errorMessage)

            setState(PlayerState.ERROR)

            playerQueue.run {
                // A 4xx status marks the item unplayable; the return is non-local because run is
                // inline, so it leaves onError and not just the block.
                if (errorCode is NetworkException && errorCode.networkError.statusCode in 400..499) {
                    LogDispatcher.debugAll(
                        tag = "PlaybackController",
                        message = "Client-related exception caught in Playback: ${errorCode.javaClass.simpleName} - ${errorCode.message}",
                        e = null
                    )

                    markUnplayable(currentIndex())
                    if (mutableStateFlow.value != PlayerState.PAUSED && mutableStateFlow.value != PlayerState.STOPPED) {
                        setShuffleEnabled(false)
                    }

                    return
                }
            }

            // Server and connection failures only post NetworkErrorEvent: the item is not marked
            // and the index does not move.
            if ((errorCode is NetworkException && errorCode.networkError.statusCode in 500..599) ||
                errorCode is UnknownHostException ||
                errorCode is SocketTimeoutException
            ) {
                LogDispatcher.debugAll(
                    tag = "PlaybackController",
                    message = "Network-related exception caught in Playback: ${errorCode?.javaClass?.simpleName} - ${errorCode?.message}",
                    e = null
                )

                EventBus.getDefault().post(NetworkErrorEvent())

            } else {
                // Any other failure, including a null throwable, marks the item and moves on to
                // the next index unless playback is paused or stopped.
                LogDispatcher.debugAll(
                    tag = "PlaybackController",
                    message = "Caught error in Playback: ${errorCode?.javaClass?.simpleName} - ${errorCode?.message}",
                    e = null
                )

                playerQueue.run {
                    markUnplayable(currentIndex())
                    if (mutableStateFlow.value != PlayerState.PAUSED && mutableStateFlow.value != PlayerState.STOPPED) {
                        setShuffleEnabled(false)
                    }
                }
            }
        }
    }

    init {
        // Idle, Loading and Initialized do nothing, Error statuses go to Crashlytics, and only
        // Ready attaches the listener.
        player.observeStatus()
            .onEach { playerStatus ->
                when (playerStatus) {
                    is PlayerStatus.Idle -> { }
                    PlayerStatus.Loading -> { }
                    // Connected with its first items; the listener waits for Ready.
                    PlayerStatus.Initialized -> { }

                    is PlayerStatus.Ready -> {
                        player.setListener(playerListener)
                    }

                    is PlayerStatus.Error -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(playerStatus.exception)
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Toggles playback: it pauses when the engine is playing, and otherwise plays through the
     * coordinator check.
     */
    override fun stopPlayback() {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "togglePlay",
            e = null
        )
        if (player.isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    /**
     * Connects the engine and registers for EventBus; the isRegistered check keeps repeat calls
     * from registering twice, which EventBus rejects.
     */
    override fun skipToNext() {
        player.connect()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun getPlayerItems(): List<PlayerItem> {
        return playerQueue.items()
    }

    /**
     * Returns the playWhenReady of the current request, or null when the request is ResetRequest.
     */
    override fun getPlayWhenReady(): Boolean? {
        return when (queueType) {
            is PlayRequest.Song -> {
                (queueType as PlayRequest.Song).playWhenReady
            }

            is PlayRequest.Songs -> {
                (queueType as PlayRequest.Songs).playWhenReady
            }

            is PlayRequest.Playlist -> {
                (queueType as PlayRequest.Playlist).playWhenReady
            }

            is PlayRequest.Album -> {
                (queueType as PlayRequest.Album).playWhenReady
            }

            is PlayRequest.ResetRequest -> {
                null
            }
        }
    }

    override fun setPlayMode(queueType: PlayMode) {
        this.queueType = queueType
    }

    /**
     * Moves to the index from getNextIndex and does nothing when it is null. The flag only goes to
     * getNextIndex, where it keeps RepeatMode.ONE on the current index; the move itself is always
     * made with false.
     */
    override fun setShuffleEnabled(shuffleModeEnabled: Boolean) {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "next",
            e = null
        )
        skipDirection = SkipDirection.MOVE_TO_NEXT
        getNextIndex(shuffleModeEnabled)
            ?.let { nextIndex -> setItemEnabled(nextIndex, false) }
    }

    override fun getPlayMode(): PlayMode {
        return this.queueType
    }

    /**
     * Central move to a queue index. pause and the END record come first, so the record carries
     * the outgoing song's position before the seek changes it.
     */
    override fun setItemEnabled(
        index: Int,
        shuffleModeEnabled: Boolean
    ) {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "advance $index",
            e = null
        )
        pause()
        recordPlayback(RecordPosition.END)

        // firstAdvance flips once, so only the first call after setQueue gets autoAdvanced true.
        autoAdvanced = if (!firstAdvance) {
            firstAdvance = true
            true
        } else {
            false
        }
        val repeatMode = repeatMode
        this.playerQueue.run {

            // The queue index moves before the engine seeks, so currentItem below is the target
            // item.
            moveTo(index, repeatMode)
            player.seekToIndex(index)

            val currentItem = currentItem()

            // A muted item is skipped unless this is the first advance or the caller passed true.
            // The skip recurses with the next or previous index until an unmuted item is reached
            // or no index is left.
            if (!autoAdvanced && !shuffleModeEnabled && currentItem != null && currentItem.isMutedPlayerItemOwner) {
                // This check ends the recursion when every item is muted; under RepeatMode.ALL
                // getNextIndex never returns null, so the recursion would otherwise keep wrapping.
                val isAllSkipped = playerQueue.items().all { it.isMutedPlayerItemOwner }

                val skippedNextIndex = if (isAllSkipped) {
                    LogDispatcher.debugAll(
                        tag = "PlaybackController",
                        message = "skipMutedSongAndAdvance: all songs in queue are muted, stop advancing",
                        e = null
                    )
                    null
                } else {
                    when (skipDirection) {
                        SkipDirection.MOVE_TO_NEXT -> getNextIndex(false)
                        SkipDirection.MOVE_TO_PREVIOUS -> getPreviousIndex()
                    }
                }
                if (skippedNextIndex != null) {
                    setItemEnabled(skippedNextIndex, false)
                } else if (skipDirection == SkipDirection.MOVE_TO_NEXT) {
                    // With no index left going forward, an open queue (Song, or Songs that is not
                    // fixed) is extended by radio when RADIO_MODE_KEY is on, which defaults to
                    // true; playRadio(true) advances once a song arrives.
                    if (queueType is PlayRequest.Song ||
                        (queueType is PlayRequest.Songs && !(queueType as PlayRequest.Songs).isFixed)
                    ) {

                        if (preferenceManager.appConfig.getBoolean("RADIO_MODE_KEY", true)) {
                            playRadio(true)
                        }
                    }
                }
            } else {

                // play and the START record run only for an item that is not being skipped.
                play()

                recordPlayback(RecordPosition.START)

                // Last-index check: 5 items gives 4, and an empty queue gives 0. Reaching the last
                // item of an open queue fetches radio songs without advancing, so they are
                // appended ahead of the end.
                if (index == playerQueue.items().size.let { if (it > 0) it - 1 else 0 }) {
                    if (queueType is PlayRequest.Song ||
                        (queueType is PlayRequest.Songs && !(queueType as PlayRequest.Songs).isFixed)
                    ) {

                        if (preferenceManager.appConfig.getBoolean("RADIO_MODE_KEY", true)) {
                            playRadio(false)
                        }
                    }
                }

                val currentSong = currentSong()
                val currentType = currentIndex()
                if (currentSong != null) {
                    // Only the latest sync job runs; an earlier one is cancelled if it is still
                    // active.
                    playbackJob?.cancel()
                    playbackJob = scope.launch {
                        songRepository.syncPlayingSong(currentSong, currentType)
                    }
                }
            }
        }
        // The timer stops and a zero position is posted; onPlayingChanged restarts the timer when
        // the engine reports playing.
        progressDisposable?.dispose()
        EventBus.getDefault().post(PlayerProgressEvent(0L, false))
    }

    override fun clearMediaItems() {
        // Rebuilds the current request, keeping its id or isFixed and passing true as the second
        // argument; ResetRequest stays as it is.
        queueType = when (queueType) {
            is PlayRequest.Song -> {
                PlayRequest.Song((queueType as PlayRequest.Song).songId, true)
            }
            is PlayRequest.Songs -> {
                PlayRequest.Songs((queueType as PlayRequest.Songs).isFixed, true)
            }
            is PlayRequest.Playlist -> {
                PlayRequest.Playlist((queueType as PlayRequest.Playlist).playlistId, true)
            }
            is PlayRequest.Album -> {
                PlayRequest.Album((queueType as PlayRequest.Album).albumId, true)
            }
            PlayRequest.ResetRequest -> {
                PlayRequest.ResetRequest
            }
        }
    }

    override fun setShuffleMode(mode: ShuffleMode) {
        shuffleMode = mode
        val enableShuffle = mode == ShuffleMode.ALL

        playerQueue.run {
            val currentSong = currentSong()
            // ALL saves the unshuffled order in queueSongs and shuffles the rest behind the
            // current song; any other mode restores queueSongs. For example, [A, B, C, D] with C
            // current becomes C followed by A, B, D in random order, so C's index becomes 0.
            val songs = if (enableShuffle) {
                items()
                    .map { it.song }
                    .let { queue ->
                        queueSongs = queue
                        val shuffleAnchor = playerQueue.currentSong()
                        if (queue.size <= 1) {
                            LogDispatcher.debugAll(
                                tag = "PlayerQueue",
                                message = "queue size <= 1, no need to shuffle",
                                e = null
                            )
                            queue
                        } else {
                            queue
                                .filter { it.id != shuffleAnchor?.id }
                                .shuffled()
                                .toMutableList()
                                .apply { shuffleAnchor?.let { add(0, it) } }
                        }
                    }
            } else {
                queueSongs
            }
            // This is the current song's position in the new order; the queue and the engine are
            // then both replaced so they share it.
            val currentSongIndex = songs
                .map { it.id }
                .indexOf(currentSong?.id)
            setSongs(songs)
            moveTo(currentSongIndex, repeatMode)
            player.replaceQueue(songs)
        }
    }

    override fun getCurrentSong(): Song? {
        return playerQueue.currentSong()
    }

    override fun setRepeatMode(mode: RepeatMode) {
        repeatMode = mode
        // The mode is kept here for the index maths and also passed to the engine.
        player.setRepeatMode(mode)
    }

    override fun addSongs(list: ArrayList<Song>) {
        playerQueue.run {
            // Handle muted status
            val userIds = list.mapNotNull { it.user?.id }
            // Mute states are looked up once for all uploaders; a song with no user id, or with no
            // entry in the result, gets isMutedPlayerItemOwner false.
            val talteDexStatus = muteListManager.getMuteStates(userIds)

            // The combined list is normalized before it replaces the queue, and the engine
            // receives the same songs, so both stay in step.
            itemsFlow.update { currentSongs ->
                val newSongs = list.map { song ->
                    val isMuted = talteDexStatus[song.user?.id] == true
                    PlayerItem(song = song, isMutedPlayerItemOwner = isMuted)
                }

                PlaybackQueue.normalize(currentSongs + newSongs)
            }

            player.addSongs(list)
        }
    }

    override fun addSongsToTop(songs: List<Song>) {
        // Works like addSongs, but the new songs go in front of the existing ones in both the
        // queue and the engine.
        playerQueue.run {
            val userIds = songs.mapNotNull { it.user?.id }
            val talteDexStatus = muteListManager.getMuteStates(userIds)

            itemsFlow.update {
                val newSongs = songs.map { song ->
                    val isMuted = talteDexStatus[song.user?.id] == true
                    PlayerItem(song = song, isMutedPlayerItemOwner = isMuted)
                }

                PlaybackQueue.normalize(
                    it.toMutableList().apply {
                        addAll(0, newSongs)
                    }
                )
            }

            player.addSongsToTop(songs)
        }
    }

    override fun reload() {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "reload",
            e = null
        )
        // Replays the current index through setItemEnabled, which also sends end and start records
        // and re-checks the muted state.
        playerQueue.currentIndex().let { index ->
            setItemEnabled(
                index = index,
                shuffleModeEnabled = false
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun getAudioOutput(): String {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // From API 23, the first wired or Bluetooth output in getDevices order decides the result;
        // older versions use the deprecated flags and check Bluetooth before wired. Anything else
        // is reported as buildInSpeaker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                ?.forEach { audioDevice ->
                    when (audioDevice.type) {
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_WIRED_HEADSET -> {
                            return "headphones"
                        }
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> {
                            return "bluetooth"
                        }
                    }
                }
        } else {
            when {
                audioManager?.isBluetoothA2dpOn == true -> return "bluetooth"
                audioManager?.isWiredHeadsetOn == true -> return "headphones"
            }
        }
        return "buildInSpeaker"
    }

    override fun getPlayerState(): StateFlow<PlayerState> = stateFlow

    override fun getQueue(): ArrayList<Song> {
        return playerQueue.items()
            .mapTo(ArrayList()) { it.song }
    }

    override fun getRepeatMode(): RepeatMode {
        return repeatMode
    }

    override fun getShuffleMode(): ShuffleMode {
        return shuffleMode
    }

    override fun playNext(song: Song) {
        playerQueue.run {
            // The song goes right after the current index in both the queue and the engine: at
            // current index 2 it lands at 3. A song with no user id counts as not muted.
            val nextIndex = currentIndex() + 1

            itemsFlow.update { currentSongs ->
                val newSong = song.user?.id?.let { userId ->
                    PlayerItem(song, isMutedPlayerItemOwner = muteListManager.isMuted(userId))
                } ?: PlayerItem(song, isMutedPlayerItemOwner = false)

                PlaybackQueue.normalize(
                    currentSongs.toMutableList().apply {
                        add(nextIndex, newSong)
                    }
                )
            }

            player.insertSong(nextIndex, song)

        }
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    @Subscribe
    fun onUpdateLike(event: LikeableHolder) {
        // Copies the like flag onto the current song when the ids match; other queue entries are
        // left unchanged.
        if (event.likeable is Song) {
            if (playerQueue.currentSong() != null) {
                val currentSong = playerQueue.currentSong()!!
                val likeable = event.likeable as Song
                if (currentSong.id == likeable.id) {
                    playerQueue.currentSong()!!.isLike = likeable.isLike
                }
            }
        }
    }

    override fun pause() {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "pause",
            e = null
        )
        // Pausing also stops the progress timer, and recording is left to callers.
        player.pause()
        progressDisposable?.dispose()
    }

    override fun play() {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "play",
            e = null
        )
        // When the coordinator refuses, playback is requested from it instead of started here.
        if (playerCoordinator.canPlay(this)) {
            player.play()
        } else {
            playerCoordinator.requestPlayback(this)
        }
    }

    override fun previous() {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "previous",
            e = null
        )
        // Setting the direction first makes setItemEnabled skip muted items backward; at index 0,
        // with repeat not set to ALL, nothing happens.
        skipDirection = SkipDirection.MOVE_TO_PREVIOUS
        getPreviousIndex()
            ?.let { previousIndex -> setItemEnabled(previousIndex, false) }
    }

    override fun release() {
        // recordPlayback reads the current item and the engine position, so it runs before the
        // engine stops and the queue is emptied.
        recordPlayback(RecordPosition.END)
        player.run {
            stop()
            release()
        }
        playerQueue.itemsFlow.update { emptyList() }
        playerCoordinator.unregister(this)
        setState(PlayerState.STOPPED)
        playbackJob?.cancel()
        progressDisposable?.dispose()
        radioSongDisposable?.dispose()
        radioSongIdDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    fun setState(state: PlayerState) {
        LogDispatcher.infoAll("PlaybackController", "state changed: $state")
        mutableStateFlow.value = state
    }

    override fun seekTo(msec: Long) {
        LogDispatcher.debugAll(
            tag = "PlaybackController",
            message = "seekTo msec $msec",
            e = null
        )
        player.seekTo(msec)
        startProgressTimer(true)
        // The new position is posted as a seek, so synced lyrics look their line up again.
        EventBus.getDefault().post(PlayerProgressEvent(msec / 1000, true))
    }

    override fun setQueue(list: List<Song>) {
        // The end record for the outgoing song is sent first. Radio ids, shuffle and the advance
        // flags are then reset, so the next setItemEnabled counts as the first advance; queueSongs
        // is left unchanged.
        recordPlayback(RecordPosition.END)
        radioSongIds.clear()
        shuffleMode = ShuffleMode.OFF
        autoAdvanced = false
        firstAdvance = false
        skipDirection = SkipDirection.MOVE_TO_NEXT
        player.setQueue(list)
        playerQueue.setSongs(list)
    }

    fun loadRadioSong(songId: String, isShuffled: Boolean) {
        // A newer call disposes an older request still in flight. On success the head id is
        // dropped and the song appended, and when isShuffled is true playback advances to it.
        // Errors are only printed.
        radioSongDisposable?.dispose()
        radioSongDisposable = apiManager.endpoint.getRadioSong(songId)
            .applySchedulers()
            .map { listOf(Song(it)) }
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({ songs ->
                if (radioSongIds.isNotEmpty()) radioSongIds.removeAt(0)
                addSongs(ArrayList(songs))
                if (isShuffled) setShuffleEnabled(false)
            }
            ) { it.printStackTrace() }
    }

    fun loadRadioSongIds(isShuffled: Boolean) {
        // The id list is seeded by the current song's id. A non-empty result goes back through
        // playRadio, which now finds pending ids and loads the first; an empty result ends the
        // chain, so it does not loop.
        radioSongIdDisposable?.dispose()
        radioSongIdDisposable = apiManager.endpoint
            .getRadioSongIdList(
                playerQueue.currentSong()?.id
            ).applySchedulers().map { response ->
                response.songIds.orEmpty()
            }
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({
                radioSongIds.addAll(it)
                if (it.isNotEmpty()) playRadio(isShuffled)
            }
            ) { it.printStackTrace() }
    }

    fun playRadio(isShuffled: Boolean) {
        // Loads ids when none are pending, and otherwise fetches the song for the first pending
        // id. isShuffled is passed through to decide whether to advance once the song is added.
        if (radioSongIds.isEmpty()) {
            loadRadioSongIds(isShuffled)
        } else {
            loadRadioSong(radioSongIds[0], isShuffled)
        }
    }

    fun getNextIndex(shuffleModeEnabled: Boolean): Int? {
        val currentIndex = playerQueue.currentIndex()
        val queueSize = playerQueue.items().size

        // Example with 5 items at index 4: OFF gives null, ALL gives 0, and ONE gives null, or 4
        // when the flag is true. At index 1 every mode gives 2, except ONE with the flag, which
        // gives 1.
        return when (repeatMode) {
            RepeatMode.ONE -> {
                if (shuffleModeEnabled) {
                    currentIndex
                } else if (currentIndex < queueSize - 1) {
                    currentIndex + 1
                } else {
                    null
                }
            }
            RepeatMode.ALL -> (currentIndex + 1) % queueSize
            RepeatMode.OFF -> {
                if (currentIndex < queueSize - 1) {
                    currentIndex + 1
                } else {
                    null
                }
            }
        }
    }

    fun getPreviousIndex(): Int? {
        val currentIndex = playerQueue.currentIndex()
        // Example at index 0 with 5 items: OFF and ONE give null, and ALL wraps to 4; ONE does not
        // repeat when stepping backward.
        return when (repeatMode) {
            RepeatMode.ONE, RepeatMode.OFF -> {
                if (currentIndex > 0) {
                    currentIndex - 1
                } else {
                    null
                }
            }
            RepeatMode.ALL -> {
                if (currentIndex > 0) {
                    currentIndex - 1
                } else {
                    playerQueue.items().size - 1
                }
            }
        }
    }

    /**
     * Record the playback data of a song
     * @param position The position in the playback when the data will be recorded
     */
    fun recordPlayback(position: RecordPosition) {
        // Without a current item there is nothing to record.
        val playerItem = playerQueue.currentItem() ?: return
        val song = playerItem.song
        val positionMillis = player.getPosition()

        // START always sends 0. END sends whole seconds played divided by song.length, capped at
        // 1: 95,500 ms with length 190 gives 95 / 190 = 0.5, and a null length gives 0.
        val progress = when (position) {
            RecordPosition.START -> 0.0f
            RecordPosition.END -> {
                song.length?.let {
                    (positionMillis / 1000L)
                        .toFloat()
                        .div(it.toInt())
                        .coerceAtMost(1.0f)
                } ?: 0.0f
            }
        }

        // An END record with zero progress is dropped, for example when under one second has
        // played or the length is null.
        if (position != RecordPosition.START && !(progress > 0.0f)) {
            LogDispatcher.errorAll(
                tag = "PlaybackController",
                message = "Skip record Song: record = $position, progress = $progress",
                e = null
            )
            return
        }

        val positionString = when (position) {
            RecordPosition.START -> "start"
            RecordPosition.END -> "end"
        }
        LogDispatcher.debugAll(
            tag = "SongRecord",
            message = "Record playback $positionString time - ${song.id} ${song.name}: $progress",
            e = null
        )

        val isRadio = playerItem.isRadio
        val songId = song.id
        // Only playlist requests carry a play source; the other kinds send null.
        val playSource = (queueType as? PlayRequest.Playlist)?.playlistId

        // The request is added to the global container rather than this controller's handles, so
        // release does not dispose records already in flight.
        apiManager.endpoint.postSongPlayRecord(songId, progress, playSource, isRadio)
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe(
                { },
                { it.printStackTrace() }
            )
            .addTo(globalDisposableContainer)
    }

    fun startProgressTimer(shouldSendEvent: Boolean) {
        progressDisposable?.dispose()
        // Polls the engine every 10 ms on the computation scheduler and posts whole seconds on the
        // main thread, for example 61 for 61,900 ms. Nothing is posted while paused or stopped,
        // and each call disposes the previous timer.
        progressDisposable = Observable.interval(10L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val current = player.getPosition() / 1000

                if (mutableStateFlow.value != PlayerState.PAUSED &&
                    mutableStateFlow.value != PlayerState.STOPPED
                ) {
                    if (shouldSendEvent) {
                        EventBus.getDefault()
                            .post(PlayerProgressEvent(current, false))
                    }
                }
            }
    }

    /**
     * START is sent when a song begins, and END when it is left, together with the progress
     * reached.
     */
    enum class RecordPosition {
        START, END
    }
}
