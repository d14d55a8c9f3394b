package app.timetable

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Job 65: a gig's timetable, opened as its reminder opens it, and going to one of its shows, which sets that show's reminder. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole timetable is laid out at once; real text metrics, which the show
// cards divide their height by.
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TimetableJobTest : StandInTest() {

    /** The row under [root] that shows exactly [text]. */
    private fun row(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theTimetableShowsItsShowsAndOneIsLiked() {
        // The user lets the app set exact alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        TestHost.signIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        waitFor { home.getCurrentFragment()?.view }
        // The reminder's tap reaches the running home screen.
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SHOW_TIMETABLE, "v1"))
        val timetable = TestHost.screen<TimetableFragment>(home)
        // The first show of the day, from the gig's own timetable.
        val show = waitFor { row(timetable.requireView(), "Aurora Lane") }
        TestHost.tap(show.parent as View)
        // Its up arrow goes back to the timetable, where the show opens again.
        TestHost.tap(TestHost.navigationButton(TestHost.screen<VenueShowFragment>(home).binding.toolbar.toolbar))
        waitFor { show.takeIf { it.isShown } }
        TestHost.tap(show.parent as View)
        val detail = TestHost.screen<VenueShowFragment>(home)
        // The page's going check (read from the stored likes) is done before the user taps.
        waitFor { detail.presenter.job.children.none().takeIf { it } }
        TestHost.tap(detail.binding.going)
        waitFor { detail.binding.going.checked.takeIf { it } }
        // Its musician button opens the musician's profile.
        TestHost.tap(detail.binding.btnShowMusician)
        val profile = TestHost.screen<app.userprofile2.UserProfileFragment>(home)
        waitFor { profile.binding.profileHeader.nickname.text.toString().takeIf { it == "Aurora Lane" } }
        // Going sets the show's reminder; when it goes off, its notification opens the home
        // screen on the gig's timetable.
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = waitFor { alarms.scheduledAlarms.firstOrNull() }
        alarms.fireAlarm(alarm)
        TestHost.idle()
        val notification = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() }
        assertEquals("Aurora Lane", notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // Its arrow returns to Home's tab under it, and Home stays open.
        val reminded = TestHost.screen<TimetableFragment>(opened)
        TestHost.tap(TestHost.navigationButton(reminded.binding.toolbar))
        assertFalse(opened.isFinishing)
        waitFor { reminded.isAdded.not().takeIf { it } }
    }
}
