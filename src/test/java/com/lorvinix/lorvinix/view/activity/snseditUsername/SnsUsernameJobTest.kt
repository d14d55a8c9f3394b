package com.lorvinix.lorvinix.view.activity.snseditUsername

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 4 and 5: signing in with Weibo from the login screen; a user new through it picks a
 * username before reaching home, and later sign-ins go straight back home.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SnsUsernameJobTest : StandInTest() {

    @Test
    fun aNewWeiboUserPicksAFreeUsernameAndLaterSignsInStraightHome() {
        val session = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager
        val login = TestHost.loginFromHome()
        TestHost.tap(login.findViewById(R.id.weiboButton))
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(SNSEditUsernameActivity::class.java.name, next.component!!.className)

        // The stand-in made the account from the Weibo user id that the SDK gave for this device.
        val edit = Robolectric.buildActivity(SNSEditUsernameActivity::class.java, next).setup().get()
        val weiboName = session.apiManager.fetchMyProfile().blockingGet().body()!!.username!!
        assertTrue(weiboName.startsWith("weibo_"))
        assertEquals(weiboName, edit.usernameInput.text.toString())
        edit.usernameInput.setText("sunny.day")
        // The stand-in accepts the free name, which enables the button.
        waitFor { edit.submitButton.isEnabled.takeIf { it } }
        assertEquals(edit.getString(R.string.sns_username_submit), edit.submitButton.text.toString())
        TestHost.tap(edit.submitButton)
        // The question's title fits it: the user, signed in with Weibo, is not asked to sign in.
        val ask = (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(edit.getString(R.string.dialog_login) in TestHost.texts(it.window!!.decorView)) }
        assertFalse(edit.getString(R.string.dialog_login).contains("sign in", ignoreCase = true))
        TestHost.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))

        val home = waitFor { shadowOf(edit).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("sunny.day", session.currentUser!!.username)
        assertEquals("sunny.day", session.apiManager.fetchMyProfile().blockingGet().body()!!.username)

        // Signed out and in again with Weibo, the same account goes straight back home.
        session.logout()
        val again = TestHost.loginFromHome()
        TestHost.tap(again.findViewById(R.id.weiboButton))
        waitFor { again.isFinishing.takeIf { it } }
        assertNull(shadowOf(again).nextStartedActivity)
        assertEquals("sunny.day", session.currentUser!!.username)
    }
}
