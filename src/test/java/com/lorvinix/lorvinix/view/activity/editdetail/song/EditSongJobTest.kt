package com.lorvinix.lorvinix.view.activity.editdetail.song

import android.content.DialogInterface
import android.content.Intent
import app.ui.EditSongFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 73: the artist renames a published song on its edit screen; the API then has the new name. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditSongJobTest : StandInTest() {

    @Test
    fun aRenamedSongIsSaved() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // The studio's song page hands the song it loaded to the editor.
        val song = session.apiManager.fetchSong("s1").blockingGet().body()!!
        val intent = Intent(RuntimeEnvironment.getApplication(), EditSongActivity::class.java).putExtra("EDIT_DETAIL", song)
        val screen = Robolectric.buildActivity(EditSongActivity::class.java, intent).setup().get()
        val form = TestHost.shown<EditSongFragment>(screen)
        form.editDetailBinding.editInput.input.setText("Harbour Lights at Dawn")
        TestHost.idle()
        TestHost.tap(form.editDetailBinding.submitBtn)
        // A published song asks before its change goes out.
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { session.apiManager.endpoint.getSong("s1").blockingGet().body()?.name?.takeIf { it == "Harbour Lights at Dawn" } }
    }
}
