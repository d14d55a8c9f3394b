package com.lorvinix.lorvinix.view.activity.login

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Job 4: signing in with WeChat or QQ from the login screen. */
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
    }
}
