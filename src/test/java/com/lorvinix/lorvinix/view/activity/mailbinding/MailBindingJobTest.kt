/*
 * Robolectric tests for binding a new e-mail address to the signed-in account. openScreen walks
 * Settings through three fragments to the binding screen, so each test signs in first. The main
 * test fills the address form, then waits until both the session's profile and a fresh API fetch
 * hold the address as unverified. It also checks that the form gives way to its sent state, whose
 * button finishes the screen with RESULT_OK; the other test finishes it from the toolbar's back
 * arrow.
 */
package com.lorvinix.lorvinix.view.activity.mailbinding

import android.app.Activity
import android.view.View
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.VerifyAccountFragment
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 10: binding a new e-mail address to the account. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MailBindingJobTest : StandInTest() {

    /** demo has an address: the e-mail row of the verify-account hub, in Settings, opens the binding screen. */
    private fun openScreen(): MailBindingActivity {
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.weightIcon)
        TestHost.tap(TestHost.shown<VerifyAccountFragment>(settings).requireView().findViewById(R.id.email_icon))
        // The e-mail row's tap only records the intent it starts, so the binding screen is built
        // here from that intent.
        return Robolectric.buildActivity(MailBindingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
    }

    @Test
    fun aNewAddressIsSentAndAwaitsVerification() {
        val session = TestHost.signIn()
        val screen = openScreen()
        // The address form and the sent state both live in this footer binding.
        val form = screen.binding.footerBinding
        // One state shows at a time: the address form, then what was sent.
        assertEquals(View.GONE, form.sendSuccessViewGroup.visibility)
        form.inputField.setText("demo.new@example.com")
        TestHost.tap(form.nextButton)

        // takeIf yields null until the profile holds the new address, so the wait lasts until the
        // request has gone through.
        waitFor { session.currentUser?.profile?.unverifiedEmail?.takeIf { it == "demo.new@example.com" } }
        waitFor { form.editMailViewGroup.visibility.takeIf { it == View.GONE } }
        assertEquals(View.VISIBLE, form.sendSuccessViewGroup.visibility)
        // A second check, against the profile the API returns rather than the session's user.
        val stored = session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!
        assertEquals("demo.new@example.com", stored.unverifiedEmail)
        // The sent state's button closes the screen with success.
        TestHost.tap(form.backButton)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theBarsBackArrowLeavesForTheHub() {
        // The returned session is not needed here, but the screen is reached only through a
        // signed-in user's Settings.
        TestHost.signIn()
        val screen = openScreen()
        TestHost.tap(TestHost.navigationButton(screen.binding.footerBinding.includedToolbar.toolbar.toolbar))
        assertTrue(screen.isFinishing)
    }
}
