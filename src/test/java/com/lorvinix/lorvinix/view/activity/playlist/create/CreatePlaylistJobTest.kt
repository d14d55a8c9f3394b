package com.lorvinix.lorvinix.view.activity.playlist.create

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 49: creating a playlist by name; it then stands among my playlists. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePlaylistJobTest : StandInTest() {

    @Test
    fun theNamedPlaylistIsCreated() {
        val session = TestHost.signIn()
        val before = session.currentUser!!.profile!!.playlistsCount
        val screen = Robolectric.buildActivity(CreatePlaylistActivity::class.java).setup().get()
        screen.binding.content.playlistName.input.setText("Night drive")
        TestHost.tap(screen.binding.content.button)
        waitFor { screen.isFinishing.takeIf { it } }

        val mine = session.apiManager.fetchUserPlaylists(session.currentUser!!, 0, 100).blockingGet().body()!!.items
        assertTrue(mine.any { it.name == "Night drive" })
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).resultCode)
        // My profile counts the new playlist at once.
        assertEquals(before + 1, session.currentUser!!.profile!!.playlistsCount)
    }
}
