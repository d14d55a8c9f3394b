/*
 * Wraps an ExoPlayer so that skip-to-next and skip-to-previous go to the service's PlaybackManager
 * instead of the wrapped player.
 */
package app.player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer
import com.lorvinix.lorvinix.player.PlaybackService

class PlaybackForwardingPlayer(
    player: ExoPlayer,
    val service: PlaybackService
) : ForwardingPlayer(player) {

    override fun seekToNext() {
        service.playbackManager.next()
    }

    override fun seekToPrevious() {
        service.playbackManager.previous()
    }
}
