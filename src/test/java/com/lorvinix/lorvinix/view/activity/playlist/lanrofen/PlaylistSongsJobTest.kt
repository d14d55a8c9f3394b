package com.lorvinix.lorvinix.view.activity.playlist.lanrofen

import android.app.Activity
import android.content.Intent
import app.adapter.PlaylistAdapter
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Playlist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 51: removing a song on the playlist's songs screen and saving changes the playlist at the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlaylistSongsJobTest : StandInTest() {

    @Test
    fun aRemovedSongIsGoneFromThePlaylistOnceSaved() {
        val api = TestHost.signIn().apiManager.endpoint
        val intent = Intent(RuntimeEnvironment.getApplication(), LanroFenSongsActivity::class.java)
            .putExtra("PLAYLIST", Playlist(id = "p1"))
        val screen = Robolectric.buildActivity(LanroFenSongsActivity::class.java, intent).setup().get()
        val list = screen.binding.lanroFenSongsRecyclerview
        // The header row, then Harbour Lights (s1) and Late Tram (s3).
        val first = waitFor { list.findViewHolderForAdapterPosition(1) as? PlaylistAdapter.PlaylistSongViewHolder }
        assertEquals("Harbour Lights", first.binding.song.title.text.toString())
        TestHost.tap(first.binding.checkBox)
        TestHost.tap(screen.binding.addButton)
        TestHost.tap(screen.binding.bottomButton)
        waitFor { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val songs = api.getPlaylistSongs("p1", true, 0, 20).blockingGet().body()!!.results!!.map { it.song?.id }
        assertEquals(listOf("s3"), songs)
    }
}
