/*
 * Drives the player's add-to-playlist flow end to end under a paused looper, so each step polls
 * with waitFor until the UI or the API shows the expected state. The test signs in, creates a
 * playlist through the API, plays a song from Discover and swipes the player up. A local helper
 * then taps the add button, picks the playlist in the bottom sheet and returns the dialog that
 * follows. The first dialog is confirmed; the second asks about the duplicate, and its negative
 * button must leave the list unchanged.
 */
package app.account.ui

import android.app.Dialog
import android.content.DialogInterface
import app.fragmentbase.DiscoverFragment
import app.player.PlaybackHost
import app.player.SpeakerAudioTrack
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 48: the player's add-to-playlist button puts the playing song into one of the user's
 * playlists; a song already there is asked about before it goes in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpeakerAudioTrack::class])
@LooperMode(LooperMode.Mode.PAUSED)
class AddToPlaylistJobTest : StandInTest() {

    private var host: PlaybackHost? = null

    @After
    fun stopThePlaybackService() {
        // Safe call because the test may fail before any host is created.
        host?.stop()
    }

    @Test
    fun thePlayingSongIsAddedToTheChosenPlaylist() {
        val api = TestHost.signIn().apiManager.endpoint
        // body()!! fails the test at setup if the create call returns no body.
        val playlist = api.createNewPlaylist("Road Trip".toRequestBody(), null, null, null).blockingGet().body()!!.id
        // also() stores the host in the field, while the local name shadows it for the rest of the
        // test.
        val host = PlaybackHost().also { host = it }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        val player = host.swipeThePlayerUp(home)
        // Playback must have started before the add button has a song to add.
        waitFor { player.binding.songName.text?.toString()?.takeIf { it == "Harbour Lights" } }

        /** Picks Road Trip in the player's add-to-playlist sheet; gives the question that follows. */
        fun pickRoadTrip(): androidx.appcompat.app.AlertDialog {
            TestHost.tap(player.binding.addToPlaylistButton)
            // The sheet is taken only once it is resumed, so the next tap reaches a shown view.
            val sheet = waitFor { home.supportFragmentManager.findFragmentByTag("PLAYLIST_DIALOG")?.takeIf { it.isResumed } as? PlaylistBottomSheet }
            TestHost.tap(waitFor { sheet.view?.let { TestHost.tappable(it, "Road Trip") } })
            // The cast fails the test if the latest shown dialog is of another type.
            return waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as androidx.appcompat.app.AlertDialog
        }
        fun songs() = api.getPlaylistSongs(playlist, true, 0, 20).blockingGet().body()?.results?.map { it.song?.id }
        fun message(dialog: Dialog) = dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString()

        val confirm = pickRoadTrip()
        assertEquals("Add these songs to the playlist?", message(confirm))
        TestHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        // Polls until s1 shows in the playlist, which proves the add reached the API.
        waitFor { songs()?.takeIf { "s1" in it } }

        // The song is in the playlist now: the sheet says so, and "Skip" adds it no second time.
        val again = pickRoadTrip()
        // The count of 1 is the song added in the first round.
        assertEquals("1 songs are already in Road Trip. Add them again?", message(again))
        TestHost.tap(again.getButton(DialogInterface.BUTTON_NEGATIVE))
        // Runs pending tasks, so any add wrongly sent by Skip would land before the check below.
        TestHost.idle()
        assertEquals(listOf("s1"), songs())
    }
}
