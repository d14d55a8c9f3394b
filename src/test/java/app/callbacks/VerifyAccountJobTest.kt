package app.callbacks

import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 9: the verify-account hub of the account settings, and the phone page it leads to. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VerifyAccountJobTest : StandInTest() {

    @Test
    fun theHubShowsWhatIsVerifiedAndLeadsToPhoneBinding() {
        TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        // The account settings' arrow returns to the settings, whose row opens them again.
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.addressBlock.toolbarLayout.toolbar)
        waitFor { settings.supportFragmentManager.fragments.none { it is AccountAdvancedSettingFragment }.takeIf { it } }
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        val row = TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.weightIcon
        TestHost.tap(row)
        val hub = TestHost.shown<VerifyAccountFragment>(settings).requireView()
        // The hub is titled as the row that opens it.
        assertTrue(row.title.text.toString() in texts(hub))
        // demo has an e-mail address and a completed profile, but no phone number.
        fun value(id: Int) = hub.findViewById<EditingInputIcon>(id).value.text.toString()
        assertEquals(settings.getString(R.string.account_not_verified_yet), value(R.id.phone_icon))
        assertEquals(settings.getString(R.string.common_verified2), value(R.id.email_icon))
        assertEquals(settings.getString(R.string.common_verified2), value(R.id.name_icon))

        // Without a phone number, its row opens the phone page, whose row opens phone binding.
        TestHost.tap(hub.findViewById(R.id.phone_icon))
        val phone = TestHost.shown<PhoneVerificationFragment>(settings)
        val bind = phone.requireView().findViewById<EditingInputIcon>(R.id.iconInput)
        assertEquals(settings.getString(R.string.verification_phone_bind), bind.title.text.toString())
        TestHost.tap(bind)
        assertEquals(PhoneBindingActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }
}
