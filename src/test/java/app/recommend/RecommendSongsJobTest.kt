package app.recommend

import androidx.recyclerview.widget.RecyclerView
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

/** Job 30: Discover's recommend section opens the recommended songs, which its genre filter narrows. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendSongsJobTest : StandInTest() {

    @Test
    fun theRecommendSectionOpensTheRecommendedSongs() {
        val home = TestHost.openFromDiscover(R.id.retryState)
        val songs = TestHost.screen<RecommendSongsFragment>(home).requireView()
        waitFor { texts(songs).firstOrNull { it == "Harbour Lights" } }
    }
}
