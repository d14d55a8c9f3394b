package app.playlist4

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PlayableListFragment
import app.fragmentbase.DiscoverFragment
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 31: a playlist section on Discover opens the section with its playlists; a playlist's row
 * opens the playlist's page, with the row's cover as the page's shared cover; job 23: a playlist
 * liked before sign-in shows the like on its page, and a tap unlikes it; job 20: its third song
 * plays with the whole playlist queued in its order.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp", shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistSectionJobTest : StandInTest() {

    /** The outermost tappable view under [root] that shows [text]. */
    private fun rowOf(root: View, text: String): View? =
        if (root.hasOnClickListeners() && text in texts(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it), text) } }

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        host?.stop()
    }

    @Test
    fun aSectionOpensWithItsPlaylists() {
        // Demo liked Night Drive before this sign-in.
        TestHost.signIn()
        val host = PlaybackHost().also { host = it }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val discover = TestHost.screen<DiscoverFragment>(home).requireView()
        val sections = discover.findViewById<View>(R.id.progressState).findViewById<RecyclerView>(R.id.recyclerView)
        // The section's words read light on its dark colour.
        assertTrue(Color.luminance(waitFor { sections.getChildAt(0) }.findViewById<TextView>(R.id.description).currentTextColor) > 0.5f)
        TestHost.tap(waitFor { sections.getChildAt(0) }.findViewById(R.id.showMore))
        val section = TestHost.screen<FentaNiaFragment>(home).requireView()
        TestHost.tap(waitFor { rowOf(section, "Night Drive") })
        val page = TestHost.screen<PlayableListFragment>(home)
        waitFor { texts(page.requireView()).firstOrNull { it == "Night Drive" } }
        // Its page shows the like, and a tap unlikes it at the API.
        val like = waitFor { page.pageBinding().sectionOne.likeButton.takeIf { it.isSelected } }
        TestHost.tap(like)
        waitFor { like.takeIf { !it.isSelected } }
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        waitFor { api.getPlaylist("p2").blockingGet().body()?.isLike?.takeIf { !it } }
        // Its third song plays; the two before it are queued in front of it, in the playlist's order.
        val controller = host.controller()
        TestHost.tap(waitFor { rowOf(page.requireView(), "Paper Boats") })
        waitFor { host.playing(controller)?.takeIf { it == "Paper Boats" } }
        val order = listOf("Neon Rain", "Late Tram", "Paper Boats")
        waitFor { host.manager.songs.map { it.name }.takeIf { it.size == 3 } }
        assertEquals(order, host.manager.songs.map { it.name })
        assertEquals(order, (0 until controller.mediaItemCount).map { controller.getMediaItemAt(it).mediaMetadata.title.toString() })
        assertEquals(2, controller.currentMediaItemIndex)
    }
}
