package app.view

import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 75: the studio's income notice opens the artist's clap income: the claps in stock, the
 * claps received in total and who clapped for which song; its accounting tab shows where the
 * income is paid.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class StudioIncomeJobTest : StandInTest() {

    @Test
    fun theIncomePageShowsTheArtistsClaps() {
        // Aurora has 30 claps, the last of them from Demo Listener for Harbour Lights.
        TestHost.signIn("aurora", "aurora1234")
        val claps = TestHost.clapIncome()
        waitFor { texts(claps.requireView()).takeIf { "30" in it && "Total claps: 30" in it && "Harbour Lights" in it && "Demo Listener clapped for this song" in it } }
        // The accounting tab shows the bank account that the income is paid to.
        val pages = claps.requireParentFragment()
        TestHost.tap(pages.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view)
        val accounting = waitFor { pages.childFragmentManager.fragments.filterIsInstance<IncomeAccountingFragment>().firstOrNull { it.view != null } }
        waitFor { texts(accounting.requireView()).takeIf { "Example Bank 000123456789" in it } }
    }
}
