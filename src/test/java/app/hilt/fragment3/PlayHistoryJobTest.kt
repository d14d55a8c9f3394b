package app.hilt.fragment3

import androidx.recyclerview.widget.RecyclerView
import app.fragmentbase.DiscoverFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 25: a song the signed-in user played shows in their play history. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayHistoryJobTest : StandInTest() {

    @Test
    fun aPlayedSongIsInTheHistory() {
        TestHost.signIn()
        // The player records each play at the API; this play is recorded the same way.
        val app = RuntimeEnvironment.getApplication() as SVApplication
        app.apiManager.endpoint.postSongPlayRecord("s3", 1f, null, false).blockingGet()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val discover = waitFor { tab.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.takeIf { it.view != null } }
        discover.addChildFragment(PlayHistoryFragment())
        val history = waitFor { tab.fragments.filterIsInstance<PlayHistoryFragment>().firstOrNull()?.view }
        // The list holds its play-all row, then the played song.
        val list = history.findViewById<RecyclerView>(R.id.songList)
        waitFor { list.adapter?.itemCount?.takeIf { it >= 2 } }
    }
}
