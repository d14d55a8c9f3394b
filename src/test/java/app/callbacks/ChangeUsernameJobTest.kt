/*
 * Drives a username change end to end. The account settings lead through
 * AccountAdvancedSettingFragment's emailIcon row to AccountManagerFragment, whose editUserName
 * field must be visible. The test fills that field, submits with accountChange and confirms in an
 * AlertDialog. It then waits for the session's current user to carry the new name, and checks both
 * the name fetchMyProfile returns and the success toast.
 */
package app.callbacks

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 12: changing the username from the account settings. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeUsernameJobTest : StandInTest() {

    @Test
    fun theNewUsernameIsSaved() {
        // aurora has not changed her username yet, so the form shows.
        val session = TestHost.signIn("aurora", "aurora1234")
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        TestHost.tap((fm.findFragmentById(R.id.container) as SettingFragment).binding.sixthItem)
        // single() fails the test if the advanced settings fragment is missing or was added more
        // than once.
        val advanced = fm.fragments.filterIsInstance<AccountAdvancedSettingFragment>().single()
        TestHost.tap(advanced.binding.emailIcon)
        val manager = fm.fragments.filterIsInstance<AccountManagerFragment>().single()
        assertEquals(View.VISIBLE, manager.binding.editUserName.visibility)

        manager.binding.editUserName.input.setText("aurora_two")
        TestHost.tap(manager.binding.accountChange)
        // The confirmation is the latest dialog shown. Its positive button is what sends the
        // change.
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // takeIf yields null until the names match, so the wait ends only once the session holds
        // the new username.
        waitFor { session.currentUser?.username?.takeIf { it == "aurora_two" } }
        // Reading the profile back from the server shows the change was stored, not only kept in
        // the session.
        assertEquals("aurora_two", session.apiManager.fetchMyProfile().blockingGet().body()!!.username)
        assertEquals(manager.getString(R.string.edit_single_successful_message), ShadowToast.getTextOfLatestToast())
    }
}
