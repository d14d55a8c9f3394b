package app.playback2

import android.net.Uri
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * View-side hooks that reflect loading, play state, start, failure and stop.
 */
interface PlaybackCallbacks {

    fun setBuffering(isBuffering: Boolean)

    fun setPlaying(playing: Boolean)
    /**
     * A null item is accepted here, unlike onItemFinished, which requires one.
     */
    fun showPlayableItem(playableItem: PlayableItem?)

    fun onItemFinished(playableItem: PlayableItem)

    fun onPlaybackStarted()
    fun showMessage(introduction: String)
    fun onPlaybackStopped()

    fun loadVideoUri(videoUri: Uri)
}
