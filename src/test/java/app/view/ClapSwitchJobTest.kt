package app.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 69: the artist turns claps off on her income page, after saying yes to the question. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ClapSwitchJobTest : StandInTest() {

    @Test
    fun turningClapsOffAsksFirstThenSavesIt() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val income = TestHost.clapIncome()
        val switch = income.binding.clapSwitch
        waitFor { switch.takeIf { it.isChecked && it.isEnabled } }
        TestHost.tap(switch)
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { session.apiManager.fetchMyProfile().blockingGet().body()!!.userClapConfig!!.takeIf { it.clapEnabled == false } }
        assertEquals(false, switch.isChecked)
    }
}
