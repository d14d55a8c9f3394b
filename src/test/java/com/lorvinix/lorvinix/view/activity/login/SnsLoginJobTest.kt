package com.lorvinix.lorvinix.view.activity.login

import android.widget.TextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Jobs 4 and 5: signing in with WeChat or QQ from the login screen; a new user who keeps the offered name isn't asked again. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SnsLoginJobTest : StandInTest() {

    @Test
    fun weChatWithoutItsAppIsRefusedAndQqSignsANewUserUp() {
        val session = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager
        val login = TestHost.loginFromHome()

        // WeChat signs in through its own app, which this device lacks: the screen says so and stays usable.
        TestHost.tap(login.findViewById(R.id.wechatButton))
        assertEquals("Wechat not installed", ShadowToast.getTextOfLatestToast())
        assertNull(session.currentUser)
        assertTrue(login.binding.appBarBinding.sendButton.isEnabled)

        TestHost.tap(login.findViewById(R.id.qqButton))
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(SNSEditUsernameActivity::class.java.name, next.component!!.className)
        assertTrue(session.apiManager.fetchMyProfile().blockingGet().body()!!.username!!.startsWith("qq_"))

        // The new user keeps the offered name and reaches home; signed out and in again with QQ,
        // the same account goes straight back home, with no username step.
        val edit = Robolectric.buildActivity(SNSEditUsernameActivity::class.java, next).setup().get()
        TestHost.tap(edit.findViewById<TextView>(R.id.login_create_cancel_text).also { assertEquals(edit.getString(R.string.sns_username_keep), it.text.toString()) })
        assertEquals(HomeActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        session.logout()
        val again = TestHost.loginFromHome()
        TestHost.tap(again.findViewById(R.id.qqButton))
        waitFor { again.isFinishing.takeIf { it } }
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
