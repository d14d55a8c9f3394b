/*
 * Drives the player control panel: user actions go to PlayerActions, and playback state, queue
 * changes and progress events become calls on PlayerControlPanelView. onAttach sets this up. It
 * registers the presenter on the default EventBus, collects the playback-state and queue flows in
 * the presenter's scope and ties Rx subscriptions to the presenter. When the current queue item
 * changes, the like flag, song info, clap controls and venue tip are refreshed. One optional
 * CountDownTimer in sleepTimer pauses playback when it runs out, and onDetach unregisters the
 * presenter and cancels the timer.
 */
package app.player3

import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.AppPreferences
import app.core.LikeSyncManager
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.player.PlaybackState
import app.player.PlayerController
import app.player.RepeatMode
import app.player.PlayerProgressEvent
import app.player2.PlayerActions
import app.player4.PlayerControlPanelView
import app.playback4.PlaybackQueue
import app.share.ShareAction

import android.os.CountDownTimer

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.ClapAvailabilityState
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayerPresenter @Inject constructor(
    val view: PlayerControlPanelView,
    private val interactor: PlayerActions,
    private val playbackManager: PlayerController,
    private val preferenceManager: AppPreferences,
    private val currentUserManager: SessionManager,
    private val apiManager: ApiClient,
    private val playerItemDataSource: PlaybackQueue,
    private val userLikedItemsManager: LikeSyncManager,
    private val eventTracker: AnalyticsTracker
) : BasePresenter<PlayerControlPanelView>(), PlayerView {

    /**
     * Non-null only while a sleep timer runs. toggleSleepTimer uses this to pick its dialog, and
     * cancelSleepTimer resets it to null.
     */
    private var sleepTimer: CountDownTimer? = null

    // Drawable resource ids of the repeat button icons
    override fun updateRepeatIcon() =
        when (interactor.playerState) {
            RepeatMode.OFF -> view.setPlayerImage(R.drawable.ic_repeat_off)
            RepeatMode.ONE -> view.setPlayerImage(R.drawable.ic_repeat_one)
            RepeatMode.ALL -> view.setPlayerImage(R.drawable.ic_repeat_all)
        }

    override fun getCurrentSong(): Song? = interactor.currentSong

    override fun addToPlaylist(playlist: Playlist) {
        interactor.addPlaylistItems(playlist)
    }

    override fun cancelSleepTimer() {
        sleepTimer?.cancel()
        sleepTimer = null
        // Clears the timer label; onTick passes true with the minute count while the timer runs.
        view.setTimerText("", false)
    }

    override fun onNextClicked() {
        // The play is logged after playNext, so it records whatever interactor.currentSong is
        // after the skip; nothing is logged when that is null.
        interactor.playNext()
        interactor.currentSong?.let {
            eventTracker.logUserPlay(it.id, it.type, playbackManager.currentSource)
        }
    }

    override fun dismissClapTooltip() {
        preferenceManager.preferences.edit().putBoolean(
            "SHOW_CLAP_TOOLTIP_IN_PLAYER", false
        ).apply()
    }

    override fun onAddToPlaylistClicked() {
        // Guests get a login prompt labelled with the action instead of the dialog, the same check
        // onLikeClicked and showSongMenu make.
        if (interactor.isLoggedIn()) {
            view.showPlaylistDialog()
        } else {
            view.requireLogin("Add to playlist")
        }
    }

    fun updateClapState(currentSong: Song, clapAvailability: ClapAvailability?) {

        // With no fetched availability, a fallback is built from the song owner's clapEnabled
        // config. It is false when the user or config is missing, so the controls can be set
        // before the network answers.
        val availability = clapAvailability ?: ClapAvailability(
            currentSong.user?.userClapConfig?.clapEnabled ?: false,
            true
        )

        // updateClapButton gets false only for DISABLED, and setClapEnabled gets true only for
        // AVAILABLE.
        when (availability.clapAvailabilityState(currentSong, currentUserManager)) {
            ClapAvailabilityState.DISABLED -> {
                view.updateClapButton(false)
                view.setClapEnabled(false)
            }
            ClapAvailabilityState.UNAVAILABLE -> {
                view.updateClapButton(true)
                view.setClapEnabled(false)
            }
            ClapAvailabilityState.AVAILABLE -> {
                view.updateClapButton(true)
                view.setClapEnabled(true)
            }
        }
    }

    override fun toggleSleepTimer() {
        if (sleepTimer == null) {
            view.showSleepTimerDialog()
        } else {
            view.showMoreOptionsDialog()
        }
    }

    override fun showShareDialog(eventTracker: AnalyticsTracker) {
        val song = interactor.currentSong
        if (song != null) {
            val shareAction = ShareAction(eventTracker, song, apiManager)
            view.showShareDialog(shareAction)
        }
    }

    override fun startSleepTimer(durationMs: Long) {
        // Cancelling first keeps at most one timer alive, because the field is then overwritten by
        // the new one.
        cancelSleepTimer()
        interactor.play()
        // CountDownTimer.start() returns the same timer, so the field holds the running instance.
        sleepTimer = SleepTimer(durationMs, this).start()
    }

    /**
     * Ticks once a second and keeps the presenter to reach its interactor and view.
     */
    private class SleepTimer(
        millisInFuture: Long,
        private val presenter: PlayerPresenter
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            // Pauses first, then cancelSleepTimer clears the field and the label, so
            // toggleSleepTimer offers a new timer again.
            presenter.interactor.pause()
            presenter.cancelSleepTimer()
        }

        // Shows the remaining time in whole minutes, rounded up
        override fun onTick(millisUntilFinished: Long) {
            // For example, 90,000 ms left gives 90000 / 1000 / 60 = 1, plus 1, so "2" is shown.
            val minutes = (millisUntilFinished / 1000 / 60 + 1).toString()
            presenter.view.setTimerText(minutes, true)
        }
    }

    override fun onPreviousClicked() {
        interactor.playPrevious()
    }

    override fun onLikeClicked() {
        if (!interactor.isLoggedIn()) {
            view.requireLogin("Like")
            return
        }

        // Nothing is shown when no song is current.
        val currentSong = interactor.currentSong ?: return
        view.showUserLikedItems(userLikedItemsManager, currentSong)
    }

    override fun onAttach() {
        // Registration is what delivers PlayerProgressEvent to onPositionUpdatedEvent, and
        // onDetach undoes it.
        EventBus.getDefault().register(this)

        playbackManager.playerStateFlow
            .onEach {
                when (it) {
                    // Buffering shows the loading state and playing shows the action. Every other
                    // state clears it.
                    PlaybackState.BUFFERING -> view.showPlayerLoading()
                    PlaybackState.PLAYING -> view.showPlayerAction()
                    PlaybackState.PAUSED,
                    PlaybackState.STOPPED,
                    PlaybackState.IDLE,
                    PlaybackState.ERROR -> view.clearPlayerAction()
                }
            }
            .launchIn(scope)

        playerItemDataSource.playerItemsFlow
            .onEach { playerItems ->
                // The last item flagged as current wins
                playerItems.lastOrNull { it.isCurrent }?.let { item ->
                    view.setLikeChecked(item.song.isLike)
                    view.showSongInfo(item.song)

                    // Sets the clap controls at once from the song's own config. The fetched
                    // availability below overwrites them when it arrives, and fetch errors are
                    // only printed.
                    updateClapState(item.song, null)
                    val song = item.song
                    interactor.fetchClapAvailability(song.id)
                        .subscribe({ loadClapAvailability ->
                            updateClapState(song, loadClapAvailability)
                        }, { throwable ->
                            throwable.printStackTrace()
                        }).addTo(this)

                    // The bulletin is looked up for the owner of interactor.currentSong, not of
                    // the item's song. When there is no owner, the rest of this block is skipped.
                    val user = interactor.currentSong?.user ?: return@let
                    interactor.fetchBulletin(user.id)
                        .subscribe({ bulletin ->
                            bulletin.user = user
                            // Ongoing activities and merchandise are joined into one list for the
                            // tip.
                            view.setVenueTip(user, bulletin.ongoingActivityList + bulletin.merchandiseList)
                        }) { throwable ->
                            throwable.printStackTrace()
                        }.addTo(this)
                }
            }
            .launchIn(scope)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        // Cancelling keeps onTick and onFinish from reaching the view or pausing playback after
        // detach.
        sleepTimer?.cancel()
        super.onDetach()
    }

    /**
     * Priority -1 is below EventBus's default of 0, so default-priority subscribers on the same
     * posting thread get each event first.
     */
    @Subscribe(priority = -1)
    @OptIn(UnstableApi::class)
    fun onPositionUpdatedEvent(event: PlayerProgressEvent) {
        view.setPlayerProgress(event.position.toInt())
    }

    override fun onPlayClicked() {
        interactor.togglePlayback()
        interactor.currentSong?.let {
            eventTracker.logUserPlay(it.id, it.type, playbackManager.currentSource)
        }
    }

    override fun seekTo(positionMs: Long) {
        interactor.seekTo(positionMs)
    }

    override fun showSongMenu() {
        if (interactor.isLoggedIn()) {
            interactor.currentSong?.let {
                view.openClapSong(it)
            }
        } else {
            view.requireLogin("PaPoAr")
        }
    }
}
