package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Six quick taps on the settings' version row offer the developer's switch to the dev API host; OK switches. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeveloperSwitchJobTest : StandInTest() {

    @Test
    fun okOnTheVersionRowsDialogSwitchesToTheDevHost() {
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager
        val settings = TestHost.openSettings()
        val version = TestHost.shown<SettingFragment>(settings).binding.thirdItem
        repeat(6) { TestHost.tap(version) }
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(api.baseUrl, "dev." in api.baseUrl)
    }
}
