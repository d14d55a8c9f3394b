package app.comments.ui

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 42: a song's comments, opened from its page, come from the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentsJobTest : StandInTest() {

    @Test
    fun theSongPageOpensItsComments() {
        val (_, comments) = TestHost.openSongComments()
        // The song's row and the count row, then its two top-level comments.
        TestHost.waitFor { comments.recyclerView.adapter?.itemCount?.takeIf { it >= 4 } }
    }
}
