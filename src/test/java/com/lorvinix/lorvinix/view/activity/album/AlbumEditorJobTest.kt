package com.lorvinix.lorvinix.view.activity.album

import android.view.View
import app.account.ui.AlbumEditorFragment
import app.studio.StudioHomeFragment
import app.studio2.StudioMusicFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.studio.StudioActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 72: from the studio's music page the artist opens the album editor, names a new album and
 * saves it; the API then lists it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlbumEditorJobTest : StandInTest() {

    @Test
    fun aNewAlbumIsCreated() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val studio = Robolectric.buildActivity(StudioActivity::class.java).setup().get()
        val home = waitFor { studio.supportFragmentManager.findFragmentById(R.id.content_container) as? StudioHomeFragment }
        TestHost.tap(home.binding.listContent.cardFive)
        val music = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<StudioMusicFragment>().firstOrNull()?.takeIf { it.view != null } }
        music.binding.tabs.getTabAt(1)!!.select()
        val albums = music.binding.headerView.recyclerView
        // The "My creations" head of the albums section carries the create action; it lies below
        // the section's other heads.
        waitFor { albums.adapter?.itemCount?.takeIf { it >= 3 } }
        albums.scrollToPosition(2)
        val create = waitFor {
            (0 until albums.childCount).firstNotNullOfOrNull { i ->
                albums.getChildAt(i).findViewById<View>(R.id.actionBtn)?.takeIf { it.visibility == View.VISIBLE }
            }
        }
        TestHost.tap(create)
        val intent = shadowOf(studio).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(AlbumEditorActivity::class.java, intent).setup().get()
        val editor = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AlbumEditorFragment>().firstOrNull()?.takeIf { it.view != null } }
        editor.profileBinding.input.input.setText("Night Tides")
        TestHost.idle()
        TestHost.tap(editor.profileBinding.editSaveButton)
        waitFor { screen.takeIf { it.isFinishing } }
        waitFor { session.apiManager.endpoint.getMyAlbums(0, 20).blockingGet().body()?.results?.takeIf { l -> l.any { it.name == "Night Tides" } } }
    }
}
