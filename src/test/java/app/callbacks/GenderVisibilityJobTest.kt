package app.callbacks

import app.ui.actions.LibraryFragment
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 15: choosing on its own page whether my gender shows on my profile, saved with the profile. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GenderVisibilityJobTest : StandInTest() {

    @Test
    fun showingMyGenderIsSavedWithTheProfile() {
        val session = TestHost.signIn()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(TestHost.screen<LibraryFragment>(home).requireView().findViewById(R.id.settingButton))
        val settings = Robolectric.buildActivity(SettingActivity::class.java, app.nextStartedActivity).setup().get()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.secondItem)
        val editor = Robolectric.buildActivity(UserEditActivity::class.java, app.nextStartedActivity).setup().get()
        val form = TestHost.shown<UserEditFragment>(editor).requireView()
        // demo hides the gender: the page opens on "hide", and the user picks "show".
        TestHost.tap(form.findViewById(R.id.fourthContent))
        val pick = shadowOf(editor).nextStartedActivityForResult
        val page = Robolectric.buildActivity(EditGenderDisplayModeActivity::class.java, pick.intent).setup().get()
        val rows = page.binding.recyclerView
        TestHost.tap(waitFor { rows.getChildAt(0) })
        TestHost.tap(page.binding.pageButton)
        shadowOf(editor).receiveResult(pick.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        TestHost.idle()

        TestHost.tap(form.findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(false, session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.hideGender)
    }
}
