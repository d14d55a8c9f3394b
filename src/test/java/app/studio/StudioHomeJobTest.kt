package app.studio

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 71: the studio's home shows the artist's counts from the API, and its gig notice opens the artist's gigs. */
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

    @Test
    fun theGigNoticeOpensTheArtistsGigs() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val notices = home.binding.emptyState.linearContainer
        val title = home.getString(R.string.notif_ever_like)
        val notice = waitFor { (0 until notices.childCount).map { notices.getChildAt(it) }.firstOrNull { title in TestHost.texts(it) } }
        TestHost.tap(notice.findViewById(R.id._action_banner_action_button))
        val gigs = TestHost.shown<app.hilt.dialog.VenueActivityFragment>(home.requireActivity())
        // Its first tab lists the artist's gigs to come, the second the ended ones.
        val list = gigs.binding.rvVenue
        waitFor { TestHost.texts(list).takeIf { "Depot Summer Fest" in it && "Harbour Acoustic Night" !in it } }
        TestHost.tap(gigs.binding.tabs.getTabAt(1)!!.view)
        waitFor { TestHost.texts(list).takeIf { "Harbour Acoustic Night" in it && "Depot Summer Fest" !in it } }
    }
}
