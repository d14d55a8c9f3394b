package com.lorvinix.lorvinix.view.activity.playlist.create

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 49: a user without playlists is offered to create one on the Library tab; the playlist
 * created by name then stands among the user's playlists.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreatePlaylistJobTest : StandInTest() {

    @Test
    fun theNamedPlaylistIsCreated() {
        // Aurora has no playlists yet.
        val session = TestHost.signIn("aurora", "aurora1234")
        val before = session.currentUser!!.profile!!.playlistsCount
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home)
        val prompt = library.binding.header
        waitFor { prompt.root.isShown.takeIf { it } }
        TestHost.tap(prompt.actionButton)

        val intent = shadowOf(home).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(CreatePlaylistActivity::class.java, intent).setup().get()
        screen.binding.content.playlistName.input.setText("Night drive")
        assertEquals(listOf("Create playlist"), TestHost.texts(screen.binding.content.button))
        // The form names its rows; the switch makes the playlist private.
        assertTrue(listOf("Playlist name", "Privacy", "Private").all { it in TestHost.texts(screen.binding.root) })
        TestHost.tap(screen.binding.content.switchInput.switchBtn)
        TestHost.tap(screen.binding.content.button)
        waitFor { screen.isFinishing.takeIf { it } }

        val mine = session.apiManager.fetchUserPlaylists(session.currentUser!!, 0, 100).blockingGet().body()!!.items
        assertFalse(mine.first { it.name == "Night drive" }.isPublic)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        // My profile counts the new playlist at once.
        assertEquals(before + 1, session.currentUser!!.profile!!.playlistsCount)
        // Back on the Library, the prompt gives way to the new playlist's card.
        shadowOf(home).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { TestHost.texts(library.binding.recyclerView).firstOrNull { it == "Night drive" } }
        assertFalse(prompt.root.isShown)
    }
}
