package app.ui.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Six quick taps on the settings' version row offer the developer's switch to the dev API host; OK switches (www.host becomes dev.host). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeveloperSwitchJobTest : StandInTest() {

    @Test
    fun okOnTheVersionRowsDialogSwitchesToTheDevHost() {
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager
        // The app's given host, as a build without the stand-in's setting has it.
        api.baseUrl = "https://www.music-app.example/api/v5/"
        val settings = TestHost.openSettings()
        val version = TestHost.shown<SettingFragment>(settings).binding.thirdItem
        repeat(6) { TestHost.tap(version) }
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("https://dev.music-app.example/api/v5/", api.baseUrl)
    }
}
