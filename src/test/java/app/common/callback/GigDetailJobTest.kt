package app.common.callback

import app.account.ui.BaseNavigationFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 63: joining a gig from its page, and leaving it again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GigDetailJobTest : StandInTest() {

    /** The ids of the gigs the stand-in has the signed-in user taking part in. */
    private fun joined(session: app.core.SessionManager) =
        session.apiManager.endpoint.getParticipatedGigs(0, 20, null).blockingGet().body()!!.results!!.map { it.id }

    @Test
    fun joiningAndLeavingAGigReachesTheServer() {
        val session = TestHost.signIn()
        val gig = session.apiManager.fetchFeatureRalnoVex().blockingGet().body()!!.first()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A gig opens over the tab, as the gig lists and feed rows open it.
        val tab = waitFor { home.fragments.firstOrNull { it.view != null && it.childFragmentManager.fragments.any { c -> c.view != null } } }
        tab.childFragmentManager.fragments.filterIsInstance<BaseNavigationFragment>().first { it.view != null }
            .addChildFragment(VenueActivityFragment.newInstance(gig))
        val page = waitFor { tab.childFragmentManager.fragments.filterIsInstance<VenueActivityFragment>().firstOrNull()?.takeIf { it.view != null } }
        // The user waits for the page to load (it reads the gig's state twice) before tapping.
        repeat(30) { TestHost.idle() }
        TestHost.tap(page.binding.shortcutViewPrima)
        waitFor { joined(session).takeIf { gig.id in it } }
        assertEquals(true, page.venueActivity!!.isParticipant)
        TestHost.tap(page.binding.shortcutViewPrima)
        waitFor { joined(session).takeIf { gig.id !in it } }
    }
}
