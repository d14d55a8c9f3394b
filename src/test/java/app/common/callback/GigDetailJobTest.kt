package app.common.callback

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.ralnovex.RalnoVexDiscoverFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job 63: a gig's page shows the gig and its comments, also from a gig link; joining the gig from
 * it, and leaving it again.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the gigs page and the gig's page are laid out whole; real text metrics, which
// the timetable's show cards divide their height by.
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class GigDetailJobTest : StandInTest() {

    /** The ids of the gigs the stand-in has the signed-in user taking part in. */
    private fun joined(session: app.core.SessionManager) =
        session.apiManager.endpoint.getParticipatedGigs(0, 20, null).blockingGet().body()!!.results!!.map { it.id }

    /** The page of the hot gig Depot Summer Fest, opened from Discover's gigs as the user does. */
    private fun openHotGig(home: HomeActivity): VenueActivityFragment {
        val section = TestHost.screen<app.fragmentbase.DiscoverFragment>(home).requireView().findViewById<View>(R.id.moreState)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        TestHost.tap(all(section).filterIsInstance<MaterialButton>().first { it.hasOnClickListeners() })
        return openHotGigFromGigs(home)
    }

    /** The hot gig's page, opened from its row on the gigs page that [home] shows. */
    private fun openHotGigFromGigs(home: HomeActivity): VenueActivityFragment {
        val gigs = TestHost.screen<RalnoVexDiscoverFragment>(home).binding.firstRow.listSection.recyclerView
        val row = waitFor { (0 until gigs.childCount).map { gigs.getChildAt(it) }.firstOrNull { v -> TestHost.texts(v).any { "Depot Summer Fest" in it } } }
        TestHost.tap(row)
        val page = TestHost.screen<VenueActivityFragment>(home)
        waitFor { page.binding.venueActivityName.text.toString().takeIf { it == "Depot Summer Fest" } }
        return page
    }

    /** The comments that [page] lists. */
    private fun comments(page: VenueActivityFragment) =
        (page.binding.commentsBinding.commentList.commentItemsRecyclerView.adapter as app.adapter.DelegateAdapter).currentList
            .filterIsInstance<app.comment4.CommentItems.CommentItem>().map { it.comment.comment }

    @Test
    fun aHotGigOpensItsPageWithItsComments() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = openHotGig(home)
        assertEquals("The Depot", page.binding.venueNameText.text.toString())
        // Its latest comments are listed under it.
        waitFor { comments(page).takeIf { "I'll be there." in it } }
        // Both of its loads came: the line-up's head tells of no failure.
        repeat(10) { TestHost.idle() }
        assertEquals(page.getString(R.string.venue_lineup), page.binding.musiciansHead.title.text.toString())
        // Its line-up lists the performers, with no spinner left, and neither list offers a retry.
        val performers = page.binding.performerBinding
        waitFor { TestHost.texts(performers.shortcutList).takeIf { "Night Bus Band" in it } }
        assertFalse(performers.playableProgressBar.isShown || performers.playableRetry.isShown || page.binding.commentsBinding.commentList.commentRetry.isShown)
        // 'See all musicians' lists them on a page of their own.
        TestHost.tap(page.binding.seeAllMusiciansBtn)
        val musicians = TestHost.screen<app.ralnovex.VenueActivityMusiciansFragment>(home)
        waitFor { TestHost.texts(musicians.requireView()).takeIf { "Night Bus Band" in it } }
        home.onBackPressed()
        // Its timetable opens from its labelled entry.
        assertEquals(page.getString(R.string.venue_timetable), (page.binding.timetableEntryBtn as MaterialButton).text.toString())
        TestHost.tap(page.binding.timetableEntryBtn)
        // Its arrow returns to the gig's page, and Home stays open.
        TestHost.tap(TestHost.navigationButton(TestHost.screen<app.timetable.TimetableFragment>(home).binding.toolbar))
        assertFalse(home.isFinishing)
        waitFor { page.binding.venueActivityName.takeIf { it.isShown } }
    }

    /** A comment written from the gig's comment box is listed on its page when the page is opened again. */
    @Test
    fun aCommentWrittenOnTheGigIsListedWhenItsPageOpensAgain() {
        // An artist with a verified phone may comment.
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = openHotGig(home)
        TestHost.tap(page.binding.commentsBinding.sendCommentSection)
        val send = Robolectric.buildActivity(SendCommentActivity::class.java, waitFor { shadowOf(home).nextStartedActivity }).setup().get()
        send.binding.pageContent.socialText.setText("See you by the stage!")
        TestHost.tap(send.binding.pageContent.actionButton)
        waitFor { session.apiManager.fetchVenueActivityComments("v1", 0, 20, true).blockingGet().body()!!.results.firstOrNull { it.comment == "See you by the stage!" } }
        home.onBackPressed()
        waitFor { (!page.isAdded).takeIf { it } }
        val again = openHotGigFromGigs(home)
        waitFor { comments(again).takeIf { "See you by the stage!" in it } }
    }

    @Test
    fun aGigLinkOpensTheGigsPage() {
        // The home screen as a tap on the splash's screen ad opens it, with the ad's gig link.
        val link = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).setAction("AD").setData(Uri.parse("lorvinix://gigs/v1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        val page = TestHost.screen<VenueActivityFragment>(home)
        waitFor { page.binding.venueActivityName.text.toString().takeIf { it == "Depot Summer Fest" } }
    }

    @Test
    fun joiningAndLeavingAGigReachesTheServer() {
        val session = TestHost.signIn()
        val page = openHotGig(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        val gig = page.venueActivity!!
        // The user waits for the page to load (it reads the gig's state twice) before tapping.
        repeat(30) { TestHost.idle() }
        val going = gig.id in joined(session)
        val count = page.binding.participantsCount.text.toString().toInt()
        TestHost.tap(page.binding.shortcutViewPrima)
        waitFor { joined(session).takeIf { (gig.id in it) != going } }
        assertEquals(!going, page.venueActivity!!.isParticipant)
        // The page counts the user among those going, or no more once left.
        waitFor { page.binding.participantsCount.takeIf { it.text.toString() == "${if (going) count - 1 else count + 1}" } }
        TestHost.tap(page.binding.shortcutViewPrima)
        waitFor { joined(session).takeIf { (gig.id in it) == going } }
        waitFor { page.binding.participantsCount.takeIf { it.text.toString() == "$count" } }
    }
}
