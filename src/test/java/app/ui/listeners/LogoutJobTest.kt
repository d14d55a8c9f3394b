/*
 * Signs in, opens settings and taps the logout row, then checks that the session holds no user and
 * the stored token is empty, and that settings starts the home screen and is finishing.
 */
package app.ui.listeners

import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 7: logging out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LogoutJobTest : StandInTest() {

    @Test
    fun theLogoutRowEndsTheSessionAndReturnsHome() {
        val session = TestHost.signIn()
        val settings = TestHost.openSettings()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.container) as SettingFragment
        // Checked first, so the tap below acts on a row the user can see.
        assertEquals(View.VISIBLE, fragment.binding.ninthItem.visibility)

        TestHost.tap(fragment.binding.ninthItem)
        // Asserted without waitFor, so the session must already be over when the tap returns.
        assertFalse(session.isLoggedIn())
        assertNull(session.currentUser)
        // Nothing is left for the next start to sign in with.
        assertEquals("", (RuntimeEnvironment.getApplication() as SVApplication).preferenceManager.getToken())
        // Logout hands off to HomeActivity, and the finishing check below shows settings closes
        // rather than staying under it.
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(settings.isFinishing)
    }
}
