/*
 * Cancels the show alarm for every show the user has liked, using a single snapshot of the
 * liked-shows flow.
 */
package app.support

import com.lorvinix.lorvinix.model.domain.Show
import kotlinx.coroutines.flow.first

class LoadShowsCoroutine(val notificationScheduler: NotificationScheduler, val userId: String) {
    suspend fun loadShows() {
        // first() suspends until the flow emits once and then stops collecting. A null list
        // cancels nothing.
        notificationScheduler.venueActivityManager.observeLikedShows(userId).first()?.forEach { show: Show ->
            notificationScheduler.cancelShowAlarm(show)
        }
    }
}
