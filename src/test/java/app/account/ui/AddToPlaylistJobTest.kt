package app.account.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 48: the player's add-to-playlist button puts the playing song into one of the user's
 * playlists; a song already there is asked about before it goes in again.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AddToPlaylistJobTest : StandInTest() {

    /** The outermost tappable view under [root] that shows [text]. */
    private fun rowOf(root: View, text: String): View? =
        if (root.hasOnClickListeners() && text in texts(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rowOf(g.getChildAt(it), text) } }

    @Test
    fun thePlayingSongIsAddedToTheChosenPlaylist() {
        val api = TestHost.signIn().apiManager.endpoint
        val playlist = api.createNewPlaylist("Road Trip".toRequestBody(), null, null, null).blockingGet().body()!!.id
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == PanelState.COLLAPSED } }
        val player = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
        waitFor { player.binding.songName.text?.toString()?.takeIf { it == "Harbour Lights" } }

        /** Picks Road Trip in the player's add-to-playlist sheet; gives the question that follows. */
        fun pickRoadTrip(): androidx.appcompat.app.AlertDialog {
            TestHost.tap(player.binding.addToPlaylistButton)
            val sheet = waitFor { home.supportFragmentManager.findFragmentByTag("PLAYLIST_DIALOG")?.takeIf { it.isResumed } as? PlaylistBottomSheet }
            TestHost.tap(waitFor { sheet.view?.let { rowOf(it, "Road Trip") } })
            return waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        }
        fun songs() = api.getPlaylistSongs(playlist, true, 0, 20).blockingGet().body()?.results?.map { it.song?.id }
        fun message(dialog: Dialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString()

        val confirm = pickRoadTrip()
        assertEquals("Add these songs to the playlist?", message(confirm))
        TestHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { songs()?.takeIf { "s1" in it } }

        // The song is in the playlist now: the sheet says so, and "Skip" adds it no second time.
        val again = pickRoadTrip()
        assertEquals("1 songs are already in Road Trip. Add them again?", message(again))
        TestHost.tap(again.getButton(DialogInterface.BUTTON_NEGATIVE))
        TestHost.idle()
        assertEquals(listOf("s1"), songs())
    }
}
