package app.ralnovex

import android.view.View
import android.widget.TextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 64: the gigs the user takes part in, opened from the Library tab: a guest is asked to sign
 * in; signed in, the page lists the coming gigs, and its toolbar button picks the past gigs, where
 * demo's gig shows. The Library keeps its gigs, clap library and giveaways buttons for the
 * signed-in user. A gig left on its page is no longer listed.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class MyGigsJobTest : StandInTest() {

    @Test
    fun aGuestSignsInFromTheirGigsAndPicksThePastOnes() {
        // Demo is going to the coming Depot Summer Fest too, then signs out.
        TestHost.signIn().run { apiManager.endpoint.addParticipant("v1").blockingGet(); logout() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        TestHost.tap(library.binding.footer.buttonSeven)
        val gigs = TestHost.screen<VenueActivityParticipatedFragment>(home)
        val title = home.getString(R.string.login_required_title)
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { d -> (d as? androidx.appcompat.app.AlertDialog)?.let { title in TestHost.texts(it.window!!.decorView) } == true } }
        TestHost.signIn()
        // Signed in, the page lists the coming gig.
        waitFor { texts(gigs.requireView()).firstOrNull { it == "Depot Summer Fest" } }

        // Demo took part in Harbour Acoustic Night, which has ended.
        val choose = waitFor { gigs.binding.appBar.toolbarLayout.toolbar.findViewById<TextView>(R.id.toolbar) }
        // The bar button names the choice of coming or past gigs that it opens.
        assertEquals("Filter", choose.text.toString())
        TestHost.tap(choose)
        TestHost.pickInPopup("Previous")
        waitFor { texts(gigs.requireView()).firstOrNull { it == "Harbour Acoustic Night" } }

        // A new home screen: the signed-in user's Library keeps the three buttons.
        val footer = TestHost.libraryTab(Robolectric.buildActivity(HomeActivity::class.java).setup().get()).binding.footer
        waitFor { listOf(footer.buttonSeven, footer.buttonTwo, footer.buttonThree).all { it.isShown }.takeIf { it } }
    }

    @Test
    fun aGigLeftOnItsPageIsNoLongerListed() {
        TestHost.signIn().apiManager.endpoint.addParticipant("v1").blockingGet()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(TestHost.libraryTab(home).binding.footer.buttonSeven)
        val gigs = TestHost.screen<VenueActivityParticipatedFragment>(home)
        TestHost.tap(waitFor { TestHost.tappable(gigs.requireView(), "Depot Summer Fest") })
        val page = TestHost.screen<app.common.callback.VenueActivityFragment>(home)
        // The user waits for the page to load (it reads the gig's state twice), then leaves the gig.
        waitFor { page.binding.shortcutViewPrima.takeIf { home.getString(R.string.venue_following) in texts(it) } }
        repeat(30) { TestHost.idle() }
        TestHost.tap(page.binding.shortcutViewPrima)
        waitFor { page.binding.shortcutViewPrima.takeIf { home.getString(R.string.venue_follow) in texts(it) } }
        home.onBackPressed()
        // Back on the shown list, the gig is gone from it.
        waitFor { texts(gigs.requireView()).takeIf { it.isNotEmpty() && "Depot Summer Fest" !in it } }
    }
}
