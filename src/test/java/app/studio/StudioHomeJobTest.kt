package app.studio

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 71: the studio's home shows the artist's counts from the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StudioHomeJobTest : StandInTest() {

    @Test
    fun theStudioHomeShowsTheArtistsCounts() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val meta = session.apiManager.fetchUserMeta().blockingGet().body()!!
        val home = TestHost.studioHome()
        val plays = home.binding.toolbarPanel.firstCount
        waitFor { plays.text.toString().takeIf { it == meta.getTotalPlaysCount().toString() } }
    }
}
