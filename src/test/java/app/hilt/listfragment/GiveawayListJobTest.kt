package app.hilt.listfragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewHolder
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 37: the Library tab's giveaways button opens the giveaways, the ongoing ones above the
 * ended ones; joining one opens its page in the app's web view screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GiveawayListJobTest : StandInTest() {

    @Test
    fun theLibraryOpensTheOngoingAndEndedGiveaways() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        TestHost.tap(library.binding.footer.buttonThree)
        val giveaways = TestHost.screen<GiveawayListFragment>(home).requireView()
        waitFor { texts(giveaways).firstOrNull { it == "Festival tickets" } }
        // The ended ones follow below a separator no taller than a row; the user scrolls down to them.
        val list = giveaways.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(giveaways).firstOrNull { it == "Winter vinyl" } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val separator = rows.first { list.getChildViewHolder(it) is EmptyViewHolder }
        assertTrue(separator.height <= rows.first { "Winter vinyl" in texts(it) }.height)

        // Back at the top, the ongoing giveaway's card opens its page in the web view screen.
        list.scrollToPosition(0)
        TestHost.tap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v: View -> "Festival tickets" in texts(v) } })
        val page = Robolectric.buildActivity(HybridWebViewActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        val web = waitFor { page.containerFragment.childFragmentManager.fragments.filterIsInstance<HybridWebViewFragment>().firstOrNull { it.view != null } }
        assertEquals(HybridWebViewActivity.buildGiveawayUrl("1"), web.requireArguments().getString("URL"))
    }
}
