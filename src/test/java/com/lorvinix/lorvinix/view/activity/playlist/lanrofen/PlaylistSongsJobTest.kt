package com.lorvinix.lorvinix.view.activity.playlist.lanrofen

import android.app.Activity
import app.adapter.PlaylistAdapter
import app.adapters.PlayableListFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 51: the owner opens a playlist's songs from its page's menu; each song takes one row, and a
 * song removed and saved is gone from the playlist at the API and from its page.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, as a list of a few short rows needs.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistSongsJobTest : StandInTest() {

    @Test
    fun aRemovedSongIsGoneFromThePlaylistOnceSaved() {
        val api = TestHost.signIn().apiManager.endpoint
        val (home, menu) = TestHost.openPlaylistMenu("Demo Favourites")
        // The page's menu: "Manage songs".
        TestHost.tap(TestHost.waitFor { menu.getChildAt(1) })
        TestHost.idle()
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(LanroFenSongsActivity::class.java, intent).setup().get()
        val list = screen.binding.lanroFenSongsRecyclerview
        // The header row, then Harbour Lights (s1) and Late Tram (s3), both on the screen at once.
        val first = waitFor { list.findViewHolderForAdapterPosition(1) as? PlaylistAdapter.PlaylistSongViewHolder }
        val second = waitFor { list.findViewHolderForAdapterPosition(2) as? PlaylistAdapter.PlaylistSongViewHolder }
        assertEquals("Harbour Lights", first.binding.song.title.text.toString())
        assertTrue(second.itemView.isShown && second.itemView.bottom <= list.height)
        TestHost.tap(first.binding.checkBox)
        TestHost.tap(screen.binding.addButton)
        TestHost.tap(screen.binding.bottomButton)
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val songs = api.getPlaylistSongs("p1", true, 0, 20).blockingGet().body()!!.results!!.map { it.song?.id }
        assertEquals(listOf("s3"), songs)

        // The playlist's page lists the saved songs, and so does the page opened again in a new home.
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { pageSongs(home).takeIf { "Late Tram" in it && "Harbour Lights" !in it } }
        val again = TestHost.openPlaylistMenu("Demo Favourites").first
        waitFor { pageSongs(again).takeIf { "Late Tram" in it && "Harbour Lights" !in it } }
    }

    /** The texts of the song list that the playlist page in [home] shows. */
    private fun pageSongs(home: HomeActivity): List<String> =
        TestHost.texts(TestHost.screen<PlayableListFragment>(home).binding.playableBottomListRecyclerview)
}
