package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.actions.LibraryFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Six quick taps on the settings' version row offer the developer's switch to the dev API host; OK switches. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeveloperSwitchJobTest : StandInTest() {

    @Test
    fun okOnTheVersionRowsDialogSwitchesToTheDevHost() {
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(TestHost.screen<LibraryFragment>(home).requireView().findViewById(R.id.settingButton))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        val version = TestHost.shown<SettingFragment>(settings).binding.thirdItem
        repeat(6) { TestHost.tap(version) }
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(api.baseUrl, "dev." in api.baseUrl)
    }
}
