package app.clap2

import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import kotlinx.coroutines.launch

/**
 * One Runnable serves several unrelated jobs. kind picks the job and its casts, which throw
 * ClassCastException if target or argument has another type.
 */
class TaskRunner(private val target: Any, private val argument: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ClapCardActivity
                val card = argument as ClapCard
                // Runs in the activity's lifecycleScope, so the load is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.loadClapCardBitmap(card)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                AudioRendererEventListener.EventDispatcher.d(
                    target as AudioRendererEventListener.EventDispatcher,
                    argument as DecoderCounters,
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                `MultiInstanceInvalidationClient$callback$1`.a(
                    target as MultiInstanceInvalidationClient,
                    argument as Array<String>,
                )
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here.
                @Suppress("UNCHECKED_CAST")
                YouTubePlayerBridge.d(target as YouTubePlayerBridge, argument as PlayerConstants.PlaybackQuality)
            }
        }
    }
}
