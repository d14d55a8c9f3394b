package app.support

import kotlinx.coroutines.flow.first

/**
 * Reads only the first emission of the user's liked shows; a null list schedules nothing.
 */
suspend fun NotificationScheduler.scheduleShows(userId: String) {
    venueActivityManager.observeLikedShows(userId)
        .first()
        ?.forEach(::scheduleShowAlarm)
}
