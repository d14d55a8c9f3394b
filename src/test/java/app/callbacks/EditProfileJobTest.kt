package app.callbacks

import android.app.Activity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 14: editing my profile and saving it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditProfileJobTest : StandInTest() {

    @Test
    fun aNewNicknameIsSavedAndTheEditorCloses() {
        val session = TestHost.signIn()
        val editor = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.rootView) as UserEditFragment
        val nickname = fragment.requireView().findViewById<android.view.View>(R.id.refreshLayout).findViewById<android.widget.EditText>(R.id.editInputText)
        assertEquals(session.currentUser!!.profile!!.nickname, nickname.text.toString())

        nickname.setText("Demo Renamed")
        TestHost.tap(fragment.requireView().findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("Demo Renamed", session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.nickname)
    }
}
