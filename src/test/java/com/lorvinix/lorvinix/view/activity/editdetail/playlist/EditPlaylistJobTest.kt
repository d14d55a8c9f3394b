package com.lorvinix.lorvinix.view.activity.editdetail.playlist

import android.content.Intent
import app.ui.EditPlaylistFragment
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Playlist
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 50: the owner renames a playlist on its edit screen; the API then has the new name. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditPlaylistJobTest : StandInTest() {

    @Test
    fun aRenamedPlaylistIsSaved() {
        TestHost.signIn()
        val app = RuntimeEnvironment.getApplication() as SVApplication
        val intent = Intent(app, EditPlaylistActivity::class.java)
            .putExtra("EDIT_DETAIL", Playlist(id = "p1", name = "Demo Favourites", isPublic = true))
        val screen = Robolectric.buildActivity(EditPlaylistActivity::class.java, intent).setup().get()
        val form = TestHost.shown<EditPlaylistFragment>(screen)
        form.getFormBinding().input.input.setText("Road Songs")
        TestHost.idle()
        TestHost.tap(form.getFormBinding().buttonTwo)
        waitFor { app.apiManager.endpoint.getPlaylist("p1").blockingGet().body()?.name?.takeIf { it == "Road Songs" } }
    }
}
