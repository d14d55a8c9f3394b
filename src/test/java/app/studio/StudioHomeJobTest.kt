/*
 * Each test signs in as aurora and drives the studio under Robolectric with a paused looper, so
 * every check on loaded data sits behind waitFor or TestHost.idle. The counts test reads its
 * expected figure from the same API the screen calls, so it holds whatever totals that API
 * returns. The last test starts StudioActivity with a navigation hint, takes the one activity it
 * launched, then recreates it and expects no second launch.
 */
package app.studio

import android.content.Intent
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 71: the studio's home shows the artist's counts from the API, and its gig notice opens the artist's gigs. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StudioHomeJobTest : StandInTest() {

    @Test
    fun theStudioHomeShowsTheArtistsCounts() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // The expected value is fetched, not written in; body()!! fails the test at once if the
        // response has no body.
        val meta = session.apiManager.fetchUserMeta().blockingGet().body()!!
        val home = TestHost.studioHome()
        val plays = home.binding.toolbarPanel.firstCount
        // Polls until the first counter shows the total as plain text: a total of 12 must read
        // exactly "12".
        waitFor { plays.text.toString().takeIf { it == meta.getTotalPlaysCount().toString() } }
    }

    @Test
    fun theGigNoticeOpensTheArtistsGigs() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val notices = home.binding.emptyState.linearContainer
        val title = home.getString(R.string.notif_ever_like)
        // The notice is found by its title string among the container's children, not by its
        // position.
        val notice = waitFor { (0 until notices.childCount).map { notices.getChildAt(it) }.firstOrNull { title in TestHost.texts(it) } }
        TestHost.tap(notice.findViewById(R.id._action_banner_action_button))
        val gigs = TestHost.shown<app.hilt.dialog.VenueActivityFragment>(home.requireActivity())
        // Its first tab lists the artist's gigs to come, the second the ended ones.
        val list = gigs.binding.rvVenue
        waitFor { TestHost.texts(list).takeIf { "Depot Summer Fest" in it && "Harbour Acoustic Night" !in it } }
        // The same list view is checked after the switch, so it must now hold only the ended gig.
        TestHost.tap(gigs.binding.tabs.getTabAt(1)!!.view)
        waitFor { TestHost.texts(list).takeIf { "Harbour Acoustic Night" in it && "Depot Summer Fest" !in it } }
    }

    /** The studio opened on its feature songs page opens that page once, and not again when the system recreates it. */
    @Test
    fun aRecreatedStudioDoesNotOpenItsPageAgain() {
        TestHost.signIn("aurora", "aurora1234")
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudioActivity::class.java)
            .putExtra("key_navigation_hint", StudioHomeFragment.Companion.NavigationEvent.OPEN_FEATURE_SONGS_CONFIRMATION.ordinal)
        val controller = Robolectric.buildActivity(StudioActivity::class.java, intent).setup()
        TestHost.idle()
        // nextStartedActivity takes the recorded start off the queue, so the later check sees only
        // starts made after it.
        val web = shadowOf(controller.get()).nextStartedActivity
        assertEquals(HybridWebViewActivity::class.java.name, web.component?.className)
        // The intent still carries the hint after recreation, so this checks the page is not
        // opened from it again.
        controller.recreate()
        TestHost.idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // Recreation must restore one home fragment, not add a second one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is StudioHomeFragment })
    }
}
