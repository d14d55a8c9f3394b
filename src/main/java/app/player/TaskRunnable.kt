/*
 * Runs deferred work picked by an integer kind against an untyped target; kind 0 finishes
 * connecting a MediaPlayerEngine's MediaController and publishes the outcome, and other kinds do
 * nothing.
 */
package app.player

import app.logging.AppLog

class TaskRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Finish connecting the engine's MediaController and publish the resulting state
                val engine = target as MediaPlayerEngine
                try {
                    // get() blocks until the future completes; a failed or null future throws
                    // here, and the exception is published as Error instead of Ready.
                    val controller = engine.controllerFuture!!.get()
                    engine.mediaController = controller
                    controller?.addListener(engine)
                    AppLog.d(
                        "Media3Engine",
                        "MediaController initialized: ${engine.mediaController?.hashCode()}",
                        null
                    )
                    engine.mutableState.value = PlayerStatus.Ready
                } catch (e: Exception) {
                    engine.mutableState.value = PlayerStatus.Error(e)
                }
            }
        }
    }
}
