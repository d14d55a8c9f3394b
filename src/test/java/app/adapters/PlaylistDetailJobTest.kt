package app.adapters

import app.fragmentbase.DiscoverFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/**
 * Job 40: a playlist's page, opened from Discover as its playlist rows open it, shows the
 * playlist and its songs from the API; job 23: the like button likes it at the API.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistDetailJobTest : StandInTest() {

    private fun openPlaylist(id: String): PlayableListFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val discover = waitFor { tab.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.takeIf { it.view != null } }
        discover.addChildFragment(PlayableListFragment.newInstance(Playlist(id = id)))
        return waitFor { tab.fragments.filterIsInstance<PlayableListFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun thePlaylistPageShowsThePlaylistAndItsSongs() {
        val page = openPlaylist("p1")
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "Demo Favourites" } }
        waitFor { TestHost.texts(page.requireView()).firstOrNull { it == "Harbour Lights" } }
    }

    @Test
    fun theLikeButtonLikesThePlaylist() {
        TestHost.signIn()
        val page = openPlaylist("p1")
        waitFor { page.pageBinding().sectionOne.titleText.text.toString().takeIf { it == "Demo Favourites" } }
        val like = page.pageBinding().sectionOne.likeButton
        TestHost.tap(like)
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        waitFor { api.getPlaylist("p1").blockingGet().body()?.isLike?.takeIf { it } }
    }
}
