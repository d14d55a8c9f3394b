package audition2

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 76: the artist opens the contests from the studio and a contest's entries. */
@RunWith(RobolectricTestRunner::class)
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AuditionJobTest : StandInTest() {

    @Test
    fun aContestShowsItsEntries() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardOne)
        val contests = TestHost.shown<AuditionListFragment>(studio)
        val row = waitFor { contests.binding.list.getChildAt(0)?.takeIf { "Rising Voices" in TestHost.texts(it) } }
        TestHost.tap(row)
        val detail = TestHost.shown<AuditionDetailFragment>(studio)
        // The entry of seed event 1 is Aurora's song s2.
        val song = waitFor { session.apiManager.endpoint.getSong("s2").blockingGet().body()?.name }
        waitFor { detail.binding.list.getChildAt(0)?.takeIf { song in TestHost.texts(it) } }
        // Its enter button says so and opens the contest's page.
        assertEquals(detail.getString(R.string.audition_enter), detail.binding.actionButton.text.toString())
        TestHost.tap(detail.binding.actionButton)
        assertEquals(HybridWebViewActivity::class.java.name, shadowOf(studio).nextStartedActivity.component!!.className)
        // Its arrow returns to the contests, and Back from there to the studio's home.
        TestHost.tap(TestHost.navigationButton(detail.binding.toolbar))
        waitFor { contests.takeIf { it.isVisible } }
        studio.onBackPressed()
        waitFor { home.takeIf { it.isVisible } }
    }

    /** The contests' second tab lists the contests the artist has sent nothing to. */
    @Test
    fun theSecondTabListsTheOtherContests() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        TestHost.tap(home.binding.listContent.cardOne)
        val contests = TestHost.shown<AuditionListFragment>(home.requireActivity())
        waitFor { contests.binding.list.getChildAt(0)?.takeIf { "Rising Voices" in TestHost.texts(it) } }
        TestHost.tap(contests.binding.tabs.getTabAt(1)!!.view)
        waitFor { contests.binding.list.getChildAt(0)?.takeIf { "Winter Sessions" in TestHost.texts(it) } }
    }
}
