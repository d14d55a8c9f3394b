package app.account.ui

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

/** Job 32: Discover's critic reviews header opens the reviews list with the critics' reviews. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class CriticReviewsJobTest : StandInTest() {

    @Test
    fun theHeaderOpensTheCriticReviews() {
        val home = TestHost.openFromDiscover(R.id.emptyState)
        val reviews = TestHost.screen<CriticReviewsFragment>(home).requireView()
        waitFor { texts(reviews).firstOrNull { it == "Milo" } }
    }
}
