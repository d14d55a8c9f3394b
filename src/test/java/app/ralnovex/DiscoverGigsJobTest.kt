package app.ralnovex

import app.account.ui.BaseNavigationFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 62: discovering gigs. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverGigsJobTest : StandInTest() {

    @Test
    fun theGigsPageShowsTheStandInsGigs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The gigs page opens over the tab, as the discover tab's gig entry opens it.
        val tab = waitFor { home.fragments.firstOrNull { it.view != null && it.childFragmentManager.fragments.any { c -> c.view != null } } }
        tab.childFragmentManager.fragments.filterIsInstance<BaseNavigationFragment>().first { it.view != null }
            .addChildFragment(RalnoVexDiscoverFragment())
        val page = waitFor { tab.childFragmentManager.fragments.filterIsInstance<RalnoVexDiscoverFragment>().firstOrNull()?.view }
        waitFor { TestHost.texts(page).firstOrNull { "Depot Summer Fest" in it } }
    }
}
