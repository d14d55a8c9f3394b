package app.telvanix.view

import android.view.View
import android.widget.TextView
import app.adapter.TelvaNixAdapter
import app.fragmentbase.DiscoverFragment
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Job 26: the song-of-the-day list, opened from Discover's spotlight panel, shows the API's picks;
 * a pick's button opens its song's page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SongOfTheDayJobTest : StandInTest() {

    /** The song-of-the-day list of a new home screen, opened from Discover's spotlight panel, once it holds Harbour Lights. */
    private fun openPicks(): Pair<HomeActivity, TelvaNixFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val discover = waitFor { tab.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view }
        // The song of the day's card, which opens its page, says so.
        assertEquals(home.getString(R.string.song_of_the_day_detail), discover.findViewById<View>(R.id.dividerView).contentDescription)
        TestHost.tap(discover.findViewById<View>(R.id.songPanel))
        val list = waitFor { tab.fragments.filterIsInstance<TelvaNixFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor {
            list.songOfTheDayAdapter.currentList.filterIsInstance<TelvaNixAdapter.ListItem.SongAdapterItem>()
                .firstOrNull { it.telvaNix.song?.name == "Harbour Lights" }
        }
        return home to list
    }

    @Test
    fun theSpotlightPanelOpensTheSongsOfTheDay() {
        val (home, list) = openPicks()
        // Its row shows on the first screen, under the list's short head, as a row, not a screen.
        waitFor { texts(list.requireView()).firstOrNull { it == "Harbour Lights" } }
        val rows = list.binding.content.recyclerview
        val row = TestHost.shownRow(rows) { "Harbour Lights" in it }
        assertTrue(row.height in 1 until rows.height / 2)
        // Its button says what it does and opens the song's page.
        val button = row.findViewById<TextView>(R.id.button)
        assertEquals(list.getString(R.string.song_of_the_day_detail), button.text.toString())
        TestHost.tap(button)
        val page = TestHost.screen<SongDetailFragment>(home)
        waitFor { page.binding.introduction.text.toString().takeIf { it == "Harbour Lights: a short tune." } }
    }

    /** Its author sees their own pick after making it private, and it still opens their song's page. */
    @Test
    fun itsAuthorStillOpensTheirPrivatePick() {
        val endpoint = TestHost.signIn("aurora", "aurora1234").apiManager.endpoint
        fun setPublic(public: Boolean) = endpoint.changeSongInfo("s1", null, null, public.toString().toRequestBody(),
            null, null, null, null, null, null, null, null, null, null).blockingGet()
        setPublic(false)
        try {
            val (home, list) = openPicks()
            val row = TestHost.shownRow(list.binding.content.recyclerview) { "Harbour Lights" in it }
            TestHost.tap(row.findViewById<TextView>(R.id.button))
            waitFor { TestHost.screen<SongDetailFragment>(home).binding.introduction.text.toString().takeIf { it == "Harbour Lights: a short tune." } }
        } finally {
            setPublic(true)
        }
    }
}
