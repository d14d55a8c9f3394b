package app.account.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.callbacks.AccountAdvancedSettingFragment
import app.phoneverify2.PhoneVerifyFragment
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job 11: binding a phone from the account settings: only a valid number passes to the captcha,
 * whose check sends the code by text message; the code from it binds the number with its
 * country's calling code.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneBindingJobTest : StandInTest() {

    @Test
    fun aValidNumberIsBoundWithTheCodeSentToIt() {
        val session = TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.heightIcon)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(PhoneBindingActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PhoneBindingActivity::class.java, intent).setup().get()
        val screen = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? PhoneBindingFragment)?.view }
        val phone = screen.findViewById<EditingInputPhone>(R.id.phone_input)
        val hint = screen.findViewById<TextView>(R.id.error_hint)

        assertEquals(activity.getString(R.string.phone_binding_send_code), screen.findViewById<TextView>(R.id.submit_button).text.toString())
        phone.phoneInput.setText("12")
        TestHost.tap(screen.findViewById(R.id.submit_button))
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(activity.getString(R.string.error_cellphone_invalid), hint.text.toString())

        // The user picks Taiwan (+886) in the picker and types the national number.
        phone.countryCodePicker.setCountryForPhoneCode(886)
        phone.phoneInput.setText("912345678")
        TestHost.tap(screen.findViewById(R.id.submit_button))
        val verify = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<PhoneVerifyFragment>().firstOrNull()?.view }
        // The code page shows its own title, and no error before a code is typed.
        val shown = TestHost.texts(verify)
        assertTrue(activity.getString(R.string.phone_verification_fragment_title) in shown)
        assertTrue(activity.getString(R.string.phone_verification_error_verifycode, "912345678") !in shown)

        // The stand-in texts a new code to the number on each request; the test asks once more to read it.
        val sent = session.apiManager.endpoint.sendSMScodeToCellPhone(null, null, null, null, null, "886", "912345678").blockingGet()
        verify.findViewById<EditText>(R.id.phoneBindingSMSCodeText).setText((sent.body() as Map<*, *>)["code"] as String)
        TestHost.tap(verify.findViewById(R.id.saveButton))
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val profile = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!
        assertEquals("912345678", profile.cellphone)
        assertEquals(886, profile.countryCallingCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cancelLeavesWhileTheNumberIsNotYetValid() {
        TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.heightIcon)
        val activity = Robolectric.buildActivity(PhoneBindingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val screen = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? PhoneBindingFragment)?.view }
        screen.findViewById<EditingInputPhone>(R.id.phone_input).phoneInput.setText("12")
        // The finger goes down and up on Cancel, as a user presses it.
        TestHost.tapWord(screen.findViewById(R.id.cancel_button), activity.getString(R.string.cancel))
        waitFor { activity.isFinishing.takeIf { it } }
    }
}
