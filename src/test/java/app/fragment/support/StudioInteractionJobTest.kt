package app.fragment.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The studio's interactions card opens the comments left on the artist's items that she hasn't
 * read; "read all" marks them read, and the page is then empty, in the API as well.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StudioInteractionJobTest : StandInTest() {

    @Test
    fun theInteractionsListTheUnreadCommentsAndReadAllClearsThem() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        TestHost.tap(home.binding.listContent.cardFour)
        val tabs = TestHost.shown<StudioInteractionFragment2>(home.requireActivity())
        val page = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<StudioInteractionFragment>().firstOrNull { it.view != null } }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvInteraction)
        // Comments on Harbour Lights are among them; the first row is the "read all" button.
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && "Harbour Lights" in texts(it) } }
        TestHost.tap(list.getChildAt(0))
        waitFor { page.requireView().findViewById<View>(R.id.interactionEmpty).takeIf { it.isShown } }
        waitFor { session.apiManager.endpoint.getUserUnreadComments(0, 20).blockingGet().body()?.count?.takeIf { it == 0 } }
    }

    /** Job 55: the interactions' block list unblocks a blocked user from its row, and says nothing failed. */
    @Test
    fun theBlockListUnblocksAUser() {
        val api = TestHost.signIn("aurora", "aurora1234").apiManager.endpoint
        api.postBlockList("4", false).blockingGet()
        val home = TestHost.studioHome()
        TestHost.tap(home.binding.listContent.cardFour)
        val tabs = TestHost.shown<StudioInteractionFragment2>(home.requireActivity())
        TestHost.tap(waitFor { tabs.binding.tabLayout.getTabAt(1) }.view)
        val page = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<app.studio.fans.StudioBlockListFragment>().firstOrNull { it.view != null } }
        fun row(v: View): com.lorvinix.lorvinix.view.widget.ListUser? = if (v is com.lorvinix.lorvinix.view.widget.ListUser && v.isShown && "Milo Fan" in texts(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        TestHost.tap(waitFor { row(page.requireView())?.takeIf { it.statusButton.isToggled } }.statusButton)
        waitFor { api.getBlockList(0, 20).blockingGet().body()?.results?.takeIf { it.isEmpty() } }
        waitFor { row(page.requireView())?.takeIf { !it.statusButton.isToggled } }
        val failed = home.getString(R.string.studio_block_list_unblock_failed)
        assertFalse(failed in texts(home.requireActivity().findViewById(android.R.id.content)))
    }
}
