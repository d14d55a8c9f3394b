package app.userlist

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

/** Job 33: Discover's recommended users header opens the list of users to follow. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendedUsersJobTest : StandInTest() {

    @Test
    fun theHeaderOpensTheRecommendedUsers() {
        val home = TestHost.openFromDiscover(R.id.footerState)
        val users = TestHost.screen<UserRecommendFragment>(home).requireView()
        waitFor { texts(users).firstOrNull { it == "Aurora Lane" } }
    }
}
