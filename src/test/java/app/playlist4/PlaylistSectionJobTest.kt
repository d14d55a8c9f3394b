package app.playlist4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 31: a playlist section on Discover opens the section with its playlists. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistSectionJobTest : StandInTest() {

    @Test
    fun aSectionOpensWithItsPlaylists() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        val sections = discover.findViewById<View>(R.id.progressState).findViewById<RecyclerView>(R.id.recyclerView)
        TestHost.tap(waitFor { sections.getChildAt(0) }.findViewById(R.id.showMore))
        val section = TestHost.screen<FentaNiaFragment>(home).requireView()
        waitFor { texts(section).firstOrNull { it == "Night Drive" } }
    }
}
