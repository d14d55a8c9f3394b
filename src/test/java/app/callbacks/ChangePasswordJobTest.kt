/*
 * Checks one path through the account settings after sign-in. The sixth row of the shown
 * SettingFragment brings up AccountAdvancedSettingFragment, and its genderIcon row starts
 * HybridWebViewActivity. The test reads the started intent from the settings activity's shadow,
 * then checks the target class and the page address passed under the BUNDLE_KEY_INITIAL_URL extra.
 */
package app.callbacks

import android.view.View
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 10: the account settings' password row opens the account's change-password page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordJobTest : StandInTest() {

    @Test
    fun thePasswordRowOpensTheChangePasswordPage() {
        TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        val account = TestHost.shown<AccountAdvancedSettingFragment>(settings)
        TestHost.tap(account.requireView().findViewById<View>(R.id.genderIcon))
        // Only the intent is checked; the web page itself is never built. nextStartedActivity
        // hands back the next intent the settings activity started.
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(HybridWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://music-platform.example/accounts/manage/change_password/", page.getStringExtra("BUNDLE_KEY_INITIAL_URL"))
    }
}
