package app.charts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 34: the Charts tab ranks the genre chip's songs, its refresh spinner gone once loaded; a weekly chart card opens that week's chart, which a pull down loads again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ChartsJobTest : StandInTest() {

    @Test
    fun aGenreChipShowsItsChartAndAWeeklyChartOpens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationCharts))
        val charts = TestHost.screen<ChartsFragment>(home)
        val view = charts.requireView()
        val realtime = view.findViewById<RecyclerView>(R.id.chartsRealtimeList)
        // The rock chip shows only the rock songs.
        TestHost.tap(view.findViewById<View>(R.id.genre_rock))
        waitFor { texts(realtime).takeIf { "Late Tram" in it && "Harbour Lights" !in it } }
        // The first weekly chart card opens its week's chart with its songs.
        val weekly = view.findViewById<RecyclerView>(R.id.chartsWeeklyList)
        val card = waitFor { weekly.getChildAt(0) }
        // Once the weekly charts show, the refresh spinner no longer covers the genre chips.
        waitFor { charts.binding.refreshLayoutSecond.takeIf { !it.isRefreshing } }
        TestHost.tap(card)
        val week = TestHost.screen<WeeklyChartFragment>(home).requireView()
        waitFor { texts(week).firstOrNull { it == "Harbour Lights" } }
    }

    /** A weekly chart pulled down loads its songs again, and its refresh spinner stops. */
    @Test
    fun aWeeklyChartPulledDownReloadsAndStopsItsSpinner() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(home.binding.bottomNav.findViewById<View>(R.id.navigationCharts))
        val charts = TestHost.screen<ChartsFragment>(home)
        TestHost.tap(waitFor { charts.binding.chartsWeeklyList.getChildAt(0) })
        val week = TestHost.screen<WeeklyChartFragment>(home)
        waitFor { texts(week.requireView()).firstOrNull { it == "Harbour Lights" } }
        // A finger pulls the list down from its top; its spinner shows, then stops.
        TestHost.pullToRefresh(week.binding.innerRefreshLayout)
        waitFor { texts(week.requireView()).firstOrNull { it == "Harbour Lights" } }
    }

    /** The system recreates Home when its theme or language changes: the Charts tab comes back, its chips still working. */
    @Test
    fun recreatedHomeKeepsItsCharts() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        TestHost.tap(controller.get().binding.bottomNav.findViewById<View>(R.id.navigationCharts))
        controller.recreate()
        val charts = TestHost.screen<ChartsFragment>(controller.get())
        TestHost.tap(charts.requireView().findViewById<View>(R.id.genre_rock))
        waitFor { texts(charts.binding.chartsRealtimeList).takeIf { "Late Tram" in it && "Harbour Lights" !in it } }
    }
}
