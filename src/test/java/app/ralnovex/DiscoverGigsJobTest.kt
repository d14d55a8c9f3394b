package app.ralnovex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.adapter.ActionViewHolder
import app.core.VenueFilter
import app.fragmentbase.DiscoverFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 62: discovering gigs: the hot gigs, the search behind More and the date shortcut, and its filter. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class DiscoverGigsJobTest : StandInTest() {

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The gigs page, opened from the Discover tab's gig section as the user does. */
    private fun openGigs(home: HomeActivity): RalnoVexDiscoverFragment {
        val section = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<View>(R.id.moreState)
        TestHost.tap(all(section).filterIsInstance<MaterialButton>().first { it.hasOnClickListeners() })
        return TestHost.screen<RalnoVexDiscoverFragment>(home)
    }

    /** The names of the gigs that [list] holds. */
    private fun gigs(list: androidx.recyclerview.widget.RecyclerView) =
        (list.adapter as app.venue.VenueActivityAdapter2).currentList.filterIsInstance<app.venue.VenueActivityAdapter2.Item.GigItem>().map { it.venueActivity.name }

    /** The search page on top, once it lists [name]. */
    private fun searchShowing(home: HomeActivity, name: String): VenueActivitySearchFragment {
        val search = TestHost.screen<VenueActivitySearchFragment>(home)
        waitFor { gigs(search.requireView().findViewById(R.id.searchRalnoVexRecyclerView)).takeIf { name in it } }
        return search
    }

    @Test
    fun theGigsPageShowsTheHotGigsAndItsShortcutsSearchThem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = openGigs(home)
        waitFor { gigs(page.binding.firstRow.listSection.recyclerView).takeIf { "Depot Summer Fest" in it } }
        // More lists the most popular gigs of every area and date.
        TestHost.tap(page.binding.moreButton)
        searchShowing(home, "Depot Summer Fest")
        home.onBackPressed()
        waitFor { page.isVisible.takeIf { it } }
        // The date shortcut searches too; it and its icon say which dates.
        assertTrue(page.getString(R.string.venue_shortcut_dates) in texts(page.binding.shortcutThird))
        assertEquals(page.getString(R.string.venue_shortcut_dates), page.binding.shortcutThird.findViewById<View>(R.id.emptyAction).contentDescription)
        TestHost.tap(page.binding.shortcutThird)
        waitFor { TestHost.screen<VenueActivitySearchFragment>(home).takeIf { it.isVisible } }
    }

    @Test
    fun theFilterNarrowsTheSearchToEndedGigs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(openGigs(home).binding.moreButton)
        val search = searchShowing(home, "Depot Summer Fest")
        val list = search.requireView().findViewById<ViewGroup>(R.id.searchRalnoVexRecyclerView)
        val header = (0 until list.childCount).map { list.getChildAt(it) }.first { (list as androidx.recyclerview.widget.RecyclerView).getChildViewHolder(it) is ActionViewHolder }
        // The header tells the search's filter as the filter tells it: any date, the most popular first.
        assertEquals(listOf("All areas", "Any date • Most popular"), texts(header))
        TestHost.tap(header)
        val opened = shadowOf(home).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(RalnoVexFilterActivity::class.java, opened.intent).setup().get()
        // The chips say what they set.
        val dates = filter.findViewById<ChipGroup>(R.id.dateGroup)
        assertEquals(listOf("Any date", "Next two weeks", "This month", "Next month", "Pick dates"),
            (0 until dates.childCount).map { (dates.getChildAt(it) as Chip).text.toString() })
        val range = filter.findViewById<ChipGroup>(R.id.rangeGroup)
        TestHost.tap((0 until range.childCount).map { range.getChildAt(it) as Chip }.first { it.text == "Ended gigs only" })
        val confirm = filter.findViewById<android.widget.Button>(R.id.editClose)
        assertEquals(filter.getString(R.string.venue_activities_filter_apply), confirm.text.toString())
        TestHost.tap(confirm)
        val result = shadowOf(filter)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(home).receiveResult(opened.intent, result.resultCode, result.resultIntent)
        // Only the ended gig is left.
        waitFor { gigs(search.requireView().findViewById(R.id.searchRalnoVexRecyclerView)).takeIf { it == listOf("Harbour Acoustic Night") } }
    }

    /** Leaving the calendar without a range keeps the filter's date chips as they were. */
    @Test
    fun aDateRangeLeftUnpickedKeepsTheFiltersDates() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), RalnoVexFilterActivity::class.java).putExtra("FILTER_KEY", VenueFilter())
        val filter = Robolectric.buildActivity(RalnoVexFilterActivity::class.java, intent).setup().get()
        val dates = filter.findViewById<ChipGroup>(R.id.dateGroup)
        fun chip(name: String) = (0 until dates.childCount).map { dates.getChildAt(it) as Chip }.first { it.text == name }
        TestHost.tap(chip("Pick dates"))
        // The user leaves the calendar without picking a range: the chips still say the filter's dates.
        val picker = waitFor { filter.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull() }
        TestHost.tap(picker.requireDialog().findViewById(com.google.android.material.R.id.cancel_button))
        assertTrue(chip("Any date").isChecked)
        assertFalse(chip("Pick dates").isChecked)
    }
}
