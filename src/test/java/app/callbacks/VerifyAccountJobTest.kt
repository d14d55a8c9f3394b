package app.callbacks

import androidx.appcompat.widget.Toolbar
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The hub's 'My profile' opens the profile editor over it, whose Back and arrow return to the hub; the list's arrow closes Settings. */
    @Test
    fun myProfileReturnsToTheHubAndTheSettingsArrowClosesSettings() {
        TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.weightIcon)
        val hub = TestHost.shown<VerifyAccountFragment>(settings).requireView()
        TestHost.tap(hub.findViewById(R.id.name_icon))
        TestHost.shown<UserEditFragment>(settings)
        settings.onBackPressed()
        waitFor { hub.takeIf { it.isShown } }
        TestHost.tap(hub.findViewById(R.id.name_icon))
        TestHost.tap(TestHost.navigationButton(TestHost.shown<UserEditFragment>(settings).requireView().findViewById<Toolbar>(R.id.include)))
        waitFor { hub.takeIf { it.isShown } }
        assertFalse(settings.isFinishing)
        // Back leaves the hub and the account settings; the list's arrow then closes Settings.
        settings.onBackPressed()
        settings.onBackPressed()
        TestHost.tap(TestHost.navigationButton(TestHost.shown<SettingFragment>(settings).binding.ratingSection.header.toolbar))
        assertTrue(settings.isFinishing)
    }
}
