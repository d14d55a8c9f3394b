package app.view

import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertTrue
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
        // Its rows say what they open.
        val rows = texts(claps.requireView())
        listOf(R.string.clap_instruction_title, R.string.ga_name_edit_thanks_letter_page, R.string.confirm_withdraw_applause)
            .forEach { assertTrue(rows.toString(), claps.getString(it) in rows) }
        // Her letter is written, so nothing asks her to write one.
        assertTrue(rows.toString(), claps.getString(R.string.clap_income_letter_hint) !in rows)
        // The merchandise tab lists the artist's merchandise.
        val pages = claps.requireParentFragment()
        val tabs = pages.requireView().findViewById<TabLayout>(R.id.tabs)
        TestHost.tap(tabs.getTabAt(1)!!.view)
        val merch = waitFor { pages.childFragmentManager.fragments.filterIsInstance<StudioIncomeMerchandiseFragment>().firstOrNull { it.view != null } }
        waitFor { texts(merch.requireView()).takeIf { "Harbour tote bag" in it } }
        // The pager has come to rest on the tab, not stopped midway.
        waitFor { IntArray(2).also { merch.requireView().getLocationOnScreen(it) }.takeIf { it[0] == 0 } }
        // The accounting tab shows the bank account that the income is paid to.
        TestHost.tap(tabs.getTabAt(2)!!.view)
        val accounting = waitFor { pages.childFragmentManager.fragments.filterIsInstance<IncomeAccountingFragment>().firstOrNull { it.view != null } }
        waitFor { texts(accounting.requireView()).takeIf { "Example Bank 000123456789" in it } }
    }

    /** A merchandise row of the income page opens its page, which shows its price, sales and today's orders. */
    @Test
    fun aMerchandisesPageShowsItsPriceAndSales() {
        TestHost.signIn("aurora", "aurora1234")
        val pages = TestHost.clapIncome().requireParentFragment()
        TestHost.tap(pages.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view)
        val merch = waitFor { pages.childFragmentManager.fragments.filterIsInstance<StudioIncomeMerchandiseFragment>().firstOrNull { it.view != null } }
        TestHost.tap(waitFor { TestHost.tappable(merch.requireView(), "Harbour tote bag") })
        val detail = TestHost.shown<MerchandiseDetailFragment>(merch.requireActivity())
        // Harbour tote bag sells at 450; 12 are sold, and one was ordered today.
        waitFor { texts(detail.requireView()).takeIf { "Price 450" in it && "Sold 12" in it && "1 ordered today" in it } }
    }
}
