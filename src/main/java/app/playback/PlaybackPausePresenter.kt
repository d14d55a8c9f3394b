/*
 * Pauses the player while attached and resumes it on detach only if it was playing at attach time,
 * so a player that was already paused stays paused.
 */
package app.playback

import app.hilt.video.VideoPlaybackView
import app.mvp.BasePresenter
import app.player.PlayerController
import javax.inject.Inject

class PlaybackPausePresenter @Inject constructor(
    private val view: VideoPlaybackView,
    private val playbackManager: PlayerController
) : BasePresenter<VideoPlaybackView>(), PlaybackPauseView {
    /**
     * Set only in onAttach, so onDetach without an earlier attach sees false and leaves the player
     * alone.
     */
    private var wasPlaying = false

    override fun onAttach() {
        wasPlaying = playbackManager.isPlaying
        if (wasPlaying) {
            playbackManager.pause()
        }
    }

    override fun onDetach() {
        super.onDetach()

        if (wasPlaying) {
            playbackManager.play()
        }
    }
}
