package com.lorvinix.lorvinix.view.activity.editdetail.album

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.lorderio.SongDetailFragment
import app.ui.EditSongFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 73: the artist puts her song without album, Quiet Rooms, into her album Harbour, picked on the album page of its editor. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SongAlbumPickJobTest : StandInTest() {

    @Test
    fun thePickedAlbumIsSavedWithTheSong() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // A song link opens the song's page over Home; its owner's "Edit song" button opens the editor.
        val link = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SONG, Song(id = "s5"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        val page = TestHost.screen<SongDetailFragment>(home)
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        TestHost.tap(page.pageBinding().sectionOne.actionButton)
        val edit = shadowOf(home).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditSongActivity::class.java, edit).setup().get()
        val form = TestHost.shown<EditSongFragment>(editor)
        // The editor reloads the song at once and drops what was edited before the reload ends.
        repeat(10) { TestHost.idle() }
        // The album row shows the song's album once the song is loaded.
        TestHost.tap(waitFor { form.binding.ratingIcon.takeIf { it.isShown && it.height > 0 } })

        val pick = shadowOf(editor).nextStartedActivityForResult
        val albums = Robolectric.buildActivity(EditSongAlbumActivity::class.java, pick.intent).setup().get()
        val list = albums.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.editAlbumlist)
        val harbour = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Harbour" in texts(it) } }
        // The list has its albums: the retry shows only for an empty list.
        assertFalse(albums.findViewById<android.view.View>(R.id.editAlbumRetry).isShown)
        TestHost.tap(harbour)
        TestHost.tap(albums.findViewById(R.id.save))
        shadowOf(editor).receiveResult(pick.intent, shadowOf(albums).resultCode, shadowOf(albums).resultIntent)
        waitFor { form.binding.ratingIcon.content.text.toString().takeIf { it == "Harbour" } }

        TestHost.tap(form.editDetailBinding.submitBtn)
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { session.apiManager.endpoint.getSong("s5").blockingGet().body()?.album?.takeIf { it.id == "a1" } }
    }
}
