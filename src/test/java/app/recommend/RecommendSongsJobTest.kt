package app.recommend

import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 30: Discover's recommend section opens the recommended songs, which its genre filter narrows. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendSongsJobTest : StandInTest() {

    @Test
    fun theRecommendSectionOpensTheRecommendedSongs() {
        val home = TestHost.openFromDiscover(R.id.retryState)
        val songs = TestHost.screen<RecommendSongsFragment>(home).requireView()
        waitFor { texts(songs).firstOrNull { it == "Harbour Lights" } }
    }
}
