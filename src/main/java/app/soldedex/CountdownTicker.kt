package app.soldedex

import java.util.Locale
import kotlinx.coroutines.delay

// Shows the remaining time as mm:ss once per second until the deadline has passed.
class CountdownTicker(
    private val endTimeMillis: Long,
    private val owner: SoldeDexPresenter
) {
    suspend fun start() {
        while (true) {
            // Recomputed from the clock on every pass, so delay drift does not build up.
            val remainingMs = endTimeMillis - System.currentTimeMillis()
            if (remainingMs <= 0) break

            // Truncates, so 61,999 ms left shows 01:01.
            val totalSeconds = remainingMs / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            owner.view.showCountdown(String.format(Locale.ROOT, "%02d:%02d", minutes, seconds))
            delay(1000)
        }
        // Reached only when time runs out; cancelling the coroutine during delay skips this.
        owner.cancelJobs()
        owner.view.onCountdownFinished()
    }
}
