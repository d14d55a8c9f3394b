/*
 * Sets the tracker's timestamps directly and reads back the line it picks; the listener only
 * records reported line changes.
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which lyric line synced lyrics show at a playback time, and how they step to the next line. */
class LyricsTrackerTest {
    private val changedLines = mutableListOf<Int>()
    private val tracker = LyricsTracker(object : LyricsTracker.LyricListener {
        override fun onLineChanged(index: Int) {
            changedLines += index
        }
    })

    @Test
    fun theLineIsTheLastOneWhoseTimestampHasPassed() {
        tracker.timestamps = listOf(0.0, 5.0, 10.0)
        assertEquals(0, tracker.findIndex(-1.0))
        assertEquals(1, tracker.findIndex(7.0))
        assertEquals(2, tracker.findIndex(12.0))
    }

    @Test
    fun advancingSkipsLinesThatShareATimestamp() {
        tracker.timestamps = listOf(0.0, 4.0, 4.0, 9.0)
        tracker.advance()
        assertEquals(2, tracker.currentIndex)
        tracker.advance()
        tracker.advance()
        assertEquals(3, tracker.currentIndex)
        assertEquals(emptyList<Int>(), changedLines)
    }
}
