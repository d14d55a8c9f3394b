package app.ralnovex

import android.view.View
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

/** Job 62: the gigs page's row of followed artists' gigs opens the whole list of them. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class FollowedGigsJobTest : StandInTest() {

    @Test
    fun theRowsMoreOpensTheGigsOfTheArtistsIFollow() {
        // demo follows the artists of the coming "Depot Summer Fest".
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Discover's gigs header shows once its gigs are loaded; its button opens the gigs page.
        val header = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<View>(R.id.moreState)
        TestHost.tap(waitFor { header.findViewById<View>(R.id.button).takeIf { it.isShown && it.height > 0 } })
        val gigs = TestHost.screen<RalnoVexDiscoverFragment>(home)
        TestHost.tap(waitFor { gigs.binding.secondRow.headerSection.headerAction.takeIf { it.isShown } })
        val followed = TestHost.screen<FollowedVenueActivityFragment>(home).requireView()
        waitFor { texts(followed).firstOrNull { "Depot Summer Fest" in it } }
    }
}
