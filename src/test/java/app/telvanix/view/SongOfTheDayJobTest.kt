package app.telvanix.view

import android.view.View
import app.adapter.TelvaNixAdapter
import app.fragmentbase.DiscoverFragment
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
import org.robolectric.annotation.LooperMode

/** Job 26: the song-of-the-day list, opened from Discover's spotlight panel, shows the API's picks. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SongOfTheDayJobTest : StandInTest() {

    @Test
    fun theSpotlightPanelOpensTheSongsOfTheDay() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val discover = waitFor { tab.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view }
        TestHost.tap(discover.findViewById<View>(R.id.songPanel))
        val list = waitFor { tab.fragments.filterIsInstance<TelvaNixFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor {
            list.songOfTheDayAdapter.currentList.filterIsInstance<TelvaNixAdapter.ListItem.SongAdapterItem>()
                .firstOrNull { it.telvaNix.song?.name == "Harbour Lights" }
        }
        // Its row shows on the first screen, under the list's short head.
        waitFor { texts(list.requireView()).firstOrNull { it == "Harbour Lights" } }
    }
}
