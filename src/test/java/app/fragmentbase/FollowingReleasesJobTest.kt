package app.fragmentbase

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 29: Discover shows the new releases of the artists the signed-in user follows, and its banner opens its page. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FollowingReleasesJobTest : StandInTest() {

    @Test
    fun discoverListsTheFollowedArtistsReleases() {
        val session = TestHost.signIn()
        // Demo stops following Aurora Lane, so only Night Bus Band's songs are hers to see, the newest first.
        session.apiManager.endpoint.deleteFollowUser("2").blockingGet()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val releases = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<View>(R.id.followingReleases)
        waitFor { texts(releases).takeIf { "Neon Rain" in it && "Late Tram" in it && "Quiet Rooms" !in it } }
    }

    /** Discover's banner opens the page that it links to in the web view screen. */
    @Test
    fun theBannerOpensItsPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val banners = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ViewPager>(R.id.view_banner_pager)
        // The page that the pager shows now.
        TestHost.tap(waitFor { (0 until banners.childCount).map { banners.getChildAt(it) }.firstOrNull { it.width > 0 && it.left == banners.scrollX } })
        val page = Robolectric.buildActivity(HybridWebViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val web = waitFor { page.containerFragment.childFragmentManager.fragments.filterIsInstance<HybridWebViewFragment>().firstOrNull { it.view != null } }
        assertEquals("https://aurora.example/harbour", web.requireArguments().getString("URL"))
    }
}
