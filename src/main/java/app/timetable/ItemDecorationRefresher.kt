package app.timetable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.refreshItemDecorations(timetable: TimetableFragment) {
    val oneMinute = 60 * 1000L
    // Wait for the start of the next minute, then redraw the decorations once per minute
    val offset = oneMinute - (System.currentTimeMillis() % oneMinute)
    // At 45,300 ms past the minute the first delay is 14,700 ms, so redraws then fall on minute
    // boundaries.
    delay(offset)
    while (isActive) {
        timetable.binding.content.secondList.invalidateItemDecorations()
        delay(oneMinute)
    }
}
