package com.lorvinix.lorvinix.view.activity.snseditUsername

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** Job 5: a user new through a social account picks a username before reaching home. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SnsUsernameJobTest : StandInTest() {

    @Test
    fun aNewSocialUserPicksAFreeUsernameAndReachesHome() {
        val session = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // What the Weibo SDK's listener hands the login presenter once the user has authorised.
        login.presenter.onLoginSuccess(SNSAuthUser("weibo", "7001", "weibo-token", "Sunny"))
        val next = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(SNSEditUsernameActivity::class.java.name, next.component!!.className)

        val edit = Robolectric.buildActivity(SNSEditUsernameActivity::class.java, next).setup().get()
        assertEquals("weibo_7001", edit.usernameInput.text.toString())
        edit.usernameInput.setText("sunny.day")
        // The stand-in accepts the free name, which enables the button.
        waitFor { edit.submitButton.isEnabled.takeIf { it } }
        TestHost.tap(edit.submitButton)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        val home = waitFor { shadowOf(edit).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("sunny.day", session.currentUser!!.username)
        assertEquals("sunny.day", session.apiManager.fetchMyProfile().blockingGet().body()!!.username)
    }
}
