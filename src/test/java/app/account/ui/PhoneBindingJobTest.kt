package app.account.ui

import android.view.View
import android.widget.TextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.widget.EditingInputPhone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Job 11: binding a phone starts on the phone screen, which takes only a valid number to the
 * captcha (the captcha service is a stand-in that refuses, so no code is ever sent).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneBindingJobTest : StandInTest() {

    @Test
    fun anInvalidNumberIsRefused() {
        TestHost.signIn()
        val activity = Robolectric.buildActivity(PhoneBindingActivity::class.java).setup().get()
        val screen = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as? PhoneBindingFragment)?.view }
        screen.findViewById<EditingInputPhone>(R.id.phone_input).phoneInput.setText("12")
        TestHost.tap(screen.findViewById(R.id.submit_button))
        val hint = screen.findViewById<TextView>(R.id.error_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(activity.getString(R.string.error_cellphone_invalid), hint.text.toString())
    }
}
