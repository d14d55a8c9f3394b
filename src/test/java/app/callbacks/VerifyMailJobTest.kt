/*
 * Signs in, opens Settings, and walks from the settings list through the account settings to the
 * e-mail verification page. It checks that the page names the account's address, and that tapping
 * the resend row leads to a message naming that address.
 */
package app.callbacks

import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 9: from the account settings, having the verification mail sent again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VerifyMailJobTest : StandInTest() {

    @Test
    fun theMailIsSentAgainToTheAccountsAddress() {
        TestHost.signIn()
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        // The settings list sits in the container, and its sixthItem row opens the account
        // settings. There, the nameIcon row opens the e-mail page, which single() requires to be
        // the only one.
        TestHost.tap((fm.findFragmentById(R.id.container) as SettingFragment).binding.sixthItem)
        TestHost.tap(fm.fragments.filterIsInstance<AccountAdvancedSettingFragment>().single().binding.nameIcon)
        val verify = fm.fragments.filterIsInstance<EmailVerificationFragment>().single()
        assertTrue(TestHost.texts(verify.requireView()).contains("demo@example.com"))

        val send = verify.requireView().findViewById<EditingInputIcon>(R.id.firstIcon)
        assertEquals(settings.getString(R.string.mail_binding_send), send.title.text.toString())
        TestHost.tap(send)
        // The stand-in's answer reaches the screen, which tells where the mail went.
        repeat(20) { TestHost.idle() }
        // The expected message is the resource string formatted with the address. It is looked for
        // across the whole window's decor view, not only in the page's own view.
        val told = settings.getString(R.string.editing_info_mail_subtitle, "demo@example.com")
        assertTrue(TestHost.texts(settings.window.decorView).contains(told))
    }
}
