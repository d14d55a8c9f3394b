package app.userlist

import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import android.view.View
import android.view.ViewGroup
import app.fragmentbase.DiscoverFragment
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListUser
import com.lorvinix.lorvinix.view.widget.UserCard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 33: Discover's recommended users header opens the list of users to follow. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class RecommendedUsersJobTest : StandInTest() {

    @Test
    fun theHeaderOpensTheRecommendedUsers() {
        val home = TestHost.openFromDiscover(R.id.footerState)
        val users = TestHost.screen<UserRecommendFragment>(home).requireView()
        waitFor { texts(users).firstOrNull { it == "Aurora Lane" } }
    }

    /** The user cards under [root] that a user sees. */
    private fun cards(root: View): List<UserCard> = when {
        !root.isShown -> emptyList()
        root is UserCard -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { cards(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCardsButtonFollowsTheUserAndTheCardOpensTheProfile() {
        val session = TestHost.signIn()
        // Demo stops following Night Bus Band, who is then recommended to her.
        session.apiManager.endpoint.deleteFollowUser("3").blockingGet()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        fun card() = waitFor { cards(discover).firstOrNull { "Night Bus Band" in texts(it) } }
        TestHost.tap(card().followBtn)
        waitFor { session.apiManager.endpoint.getFollowing("1", 0, 20).blockingGet().body()?.results?.takeIf { l -> l.any { it.id == "3" } } }
        waitFor { card().followBtn.takeIf { it.isToggled } }
        TestHost.tap(card())
        assertEquals("nightbus", TestHost.screen<UserProfileFragment>(home).user.username)
    }

    /** A guest's follow is refused: the page says it could not load and loads the list again on a tap. */
    @Test
    fun aGuestsRefusedFollowOffersToLoadTheListAgain() {
        val home = TestHost.openFromDiscover(R.id.footerState)
        val users = TestHost.screen<UserRecommendFragment>(home).requireView()
        fun row(v: View): ListUser? = v as? ListUser
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        TestHost.tap(waitFor { row(users) }.statusButton)
        val retry = home.getString(R.string.loading_error_retry)
        fun button(v: View): View? = v.takeIf { it is android.widget.Button && it.isShown && it.text.toString() == retry }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        TestHost.tap(waitFor { button(users) })
        waitFor { texts(users).firstOrNull { it == "Aurora Lane" } }
    }

    /** The More page's row button follows the user as the Discover card's does. */
    @Test
    fun theMorePagesButtonFollowsTheUser() {
        val session = TestHost.signIn()
        session.apiManager.endpoint.deleteFollowUser("3").blockingGet()
        val home = TestHost.openFromDiscover(R.id.footerState)
        val users = TestHost.screen<UserRecommendFragment>(home).requireView()
        fun row(v: View): ListUser? = if (v is ListUser && "Night Bus Band" in texts(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        TestHost.tap(waitFor { row(users) }.statusButton)
        waitFor { session.apiManager.endpoint.getFollowing("1", 0, 20).blockingGet().body()?.results?.takeIf { l -> l.any { it.id == "3" } } }
        waitFor { row(users)?.statusButton?.takeIf { it.isToggled } }
    }
}
