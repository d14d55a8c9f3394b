package app.account.ui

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

/** Job 32: Discover's critic reviews header opens the reviews list with the critics' reviews. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class CriticReviewsJobTest : StandInTest() {

    @Test
    fun theHeaderOpensTheCriticReviews() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        TestHost.tap(discover.findViewById<View>(R.id.emptyState).findViewById(R.id.button))
        val reviews = TestHost.screen<CriticReviewsFragment>(home).requireView()
        waitFor { texts(reviews).firstOrNull { it == "Milo" } }
    }
}
