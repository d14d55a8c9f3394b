package app.playback2

import android.net.Uri
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * View-side hooks that reflect loading, play state, start, failure and stop.
 */
interface PlaybackCallbacks {

    fun setLoading(visible: Boolean)

    fun setPlaying(playing: Boolean)
    /**
     * A null item is accepted here, unlike refreshPlaying, which requires one.
     */
    fun showPlaying(item: PlayableItem?)

    fun refreshPlaying(item: PlayableItem)

    fun onPlayStarted()
    fun onPlayFailed(error: String)
    fun onPlayStopped()

    fun loadMediaUrl(url: Uri)
}
