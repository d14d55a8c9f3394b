package com.lorvinix.lorvinix.view.activity.album

import android.content.Intent
import app.account.ui.AlbumEditorFragment
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 72: the artist creates a new album in the album editor; the API then lists it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlbumEditorJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startTheApiStandIn() = TestHost.startStandIn()
    }

    @Test
    fun aNewAlbumIsCreated() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // The studio's music page opens the editor with no album to create a new one.
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumEditorActivity::class.java)
        val screen = Robolectric.buildActivity(AlbumEditorActivity::class.java, intent).setup().get()
        val editor = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AlbumEditorFragment>().firstOrNull()?.takeIf { it.view != null } }
        editor.profileBinding.input.input.setText("Night Tides")
        TestHost.idle()
        TestHost.tap(editor.profileBinding.editSaveButton)
        waitFor { screen.takeIf { it.isFinishing } }
        waitFor { session.apiManager.endpoint.getMyAlbums(0, 20).blockingGet().body()?.results?.takeIf { l -> l.any { it.name == "Night Tides" } } }
    }
}
