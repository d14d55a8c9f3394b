package app.clap.ui

import android.view.View
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 67: the card a clap earns shows in the listener's clap collection and opens full screen
 * with the artist's thanks from the server. A guest opens the collection from the Library tab,
 * which can't load, signs in and tries again.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ClapCollectionJobTest : StandInTest() {

    @Test
    fun aClappedSongsCardShowsInTheCollectionAndOpens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        TestHost.tap(library.binding.footer.buttonTwo)
        val cards = TestHost.screen<ClapCollectionFragment>(home)
        val retry = waitFor { cards.binding.faultView.takeIf { it.isShown } }
        val session = TestHost.signIn()
        // The listener has clapped aurora's Harbour Lights (job 66), which earns a card.
        session.apiManager.endpoint.postSongClaps("s1", "claps_10", session.currentUser!!.id, "Lovely tune").blockingGet()
        TestHost.tap(retry)
        val list = cards.binding.recyclerView
        // The card lies below its month's header; the user scrolls down to it.
        waitFor { list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1); texts(list).takeIf { "Harbour Lights" in it } }
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { v: View -> "Harbour Lights" in texts(v) }
        TestHost.tap(card)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ClapCardActivity::class.java.name, opened.component!!.className)
        val full = Robolectric.buildActivity(ClapCardActivity::class.java, opened).setup().get()
        waitFor { full.binding.content.thankLinkText.text.toString().takeIf { it == "New single" } }
        // The page stays open while its faces are drawn (their pictures come through Fresco,
        // whose fetch doesn't finish under Robolectric, so the drawing itself isn't awaited).
        repeat(20) { TestHost.idle() }
        assertFalse(full.isFinishing)
    }
}
