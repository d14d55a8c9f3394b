package com.lorvinix.lorvinix.view.activity.mailbinding

import android.view.View
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 10: binding a new e-mail address to the account. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MailBindingJobTest : StandInTest() {

    @Test
    fun aNewAddressIsSentAndAwaitsVerification() {
        val session = TestHost.signIn()
        val screen = Robolectric.buildActivity(MailBindingActivity::class.java).setup().get()
        val form = screen.binding.footerBinding
        form.inputField.setText("demo.new@example.com")
        TestHost.tap(form.nextButton)

        waitFor { session.currentUser?.profile?.unverifiedEmail?.takeIf { it == "demo.new@example.com" } }
        assertEquals(View.VISIBLE, form.sendSuccessViewGroup.visibility)
        val stored = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!
        assertEquals("demo.new@example.com", stored.unverifiedEmail)
    }
}
