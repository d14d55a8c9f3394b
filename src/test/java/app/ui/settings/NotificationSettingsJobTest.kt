/*
 * Signs in, walks from the settings' seventh row through the notification settings to the push or
 * the mail switches, and flips the follow switch. Each test waits for the switch to show the
 * server's value, taps once, waits for the flip, and then reads the setting back from the server.
 */
package app.ui.settings

import android.Manifest
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 79: the settings screen's push notification switches, saved on the server. */
@RunWith(RobolectricTestRunner::class)
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationSettingsJobTest : StandInTest() {

    @Test
    fun turningOffFollowNotificationsIsSavedOnTheServer() {
        val session = TestHost.signIn()
        // Granted before openSettings, so the push switches are reached with posting notifications
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        // The seventh row and then the emailInput row lead to PushNotificationSettingFragment,
        // found with single() so that a second instance fails the test.
        TestHost.tap((fm.findFragmentById(R.id.container) as SettingFragment).binding.seventhItem)
        val notifications = fm.fragments.filterIsInstance<NotificationSettingFragment>().single()
        TestHost.tap(notifications.requireView().findViewById(R.id.emailInput))
        val push = fm.fragments.filterIsInstance<PushNotificationSettingFragment>().single()

        // The switches show the server's settings, where follow notifications are on.
        val follow = push.requireView().findViewById<EditingInputSwitch>(R.id.follow_switch)
        // Its row says what it switches.
        assertEquals(push.getString(R.string.notification_setting_follow), follow.title.text.toString())
        // Waiting for the loaded, checked state first means the tap below turns follow off, not a
        // switch that is not yet filled in.
        waitFor { follow.switchBtn.isChecked.takeIf { it } }
        TestHost.tap(follow)
        waitFor { follow.switchBtn.isChecked.takeIf { !it } }
        // Read back from the server with blockingGet, so this checks the saved value, not only the
        // switch.
        assertFalse(session.apiManager.endpoint.getPushNotificationSetting().blockingGet().body()!!.follow!!)
        assertTrue(follow.isShown)
    }

    /** The notification settings' mail row opens the mail switches, whose change is saved on the server. */
    @Test
    fun turningOnMailForFollowersIsSavedOnTheServer() {
        val session = TestHost.signIn()
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        TestHost.tap((fm.findFragmentById(R.id.container) as SettingFragment).binding.seventhItem)
        val notifications = fm.fragments.filterIsInstance<NotificationSettingFragment>().single()
        TestHost.tap(notifications.requireView().findViewById(R.id.notificationSettingNameInput))
        val mail = TestHost.shown<MailNotificationSettingFragment>(settings)
        val follow = mail.requireView().findViewById<EditingInputSwitch>(R.id.follow_switch)
        assertEquals(mail.getString(R.string.notification_setting_follow), follow.title.text.toString())
        // The starting value is read from the server, not assumed, so the test holds whether mail
        // follow starts on or off; with before = false it expects the switch unchecked, then
        // checked, then the server to report true.
        val before = session.apiManager.endpoint.getMailNotificationSetting().blockingGet().body()!!.follow!!
        waitFor { follow.switchBtn.isChecked.takeIf { it == before } }
        TestHost.tap(follow)
        waitFor { follow.switchBtn.isChecked.takeIf { it != before } }
        assertEquals(!before, session.apiManager.endpoint.getMailNotificationSetting().blockingGet().body()!!.follow!!)
    }
}
