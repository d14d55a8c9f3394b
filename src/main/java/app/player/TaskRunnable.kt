package app.player

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.logging.AppLog
import com.google.firebase.messaging.FirebaseMessaging

class TaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        // kind selects both the action and the cast of target; a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // Finish connecting the engine's MediaController and publish the resulting state
                val engine = target as MediaPlayerEngine
                try {
                    // get() blocks until the future completes. A null future or failed connection
                    // ends in Error rather than Ready.
                    val controller = engine.controllerFuture!!.get()
                    engine.mediaController = controller
                    controller?.addListener(engine)
                    AppLog.d(
                        "Media3Engine",
                        "MediaController initialized: ${engine.mediaController?.hashCode()}",
                        null
                    )
                    engine.playerState.value = PlayerStatus.Ready
                } catch (e: Exception) {
                    engine.playerState.value = PlayerStatus.Error(e)
                }
            }
            1 -> AppCompatDelegate.b(target as Context)
            else -> FirebaseMessaging.b(target as FirebaseMessaging)
        }
    }
}
