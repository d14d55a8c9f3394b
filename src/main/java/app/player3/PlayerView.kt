package app.player3

import app.core.AnalyticsTracker
import app.mvp.Lifecycle

import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song

/**
 * Player panel actions that PlayerPresenter implements.
 */
interface PlayerView : Lifecycle {

    fun updateRepeatIcon()

    fun getCurrentSong(): Song?

    fun addToPlaylist(playlist: Playlist)

    /**
     * Also clears the timer text.
     */
    fun cancelSleepTimer()

    fun onNextClicked()

    fun dismissClapTooltip()

    fun onAddToPlaylistClicked()

    fun toggleSleepTimer()

    fun showShareDialog(eventTracker: AnalyticsTracker)

    /**
     * Duration in milliseconds; any running timer is replaced.
     */
    fun startSleepTimer(durationMs: Long)

    fun onPreviousClicked()

    fun onLikeClicked()

    fun onPlayClicked()

    /** The pause control that the panel shows while a song plays: it pauses, as Play does. */
    fun onControlClicked() = onPlayClicked()

    fun seekTo(positionMs: Long)

    fun showSongMenu()
}
