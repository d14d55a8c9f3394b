/*
 * Walks the birthday display choice from the user editor to the saved profile. The test opens the
 * editor and fires the popup's menu item through its shadow. It then builds the display page from
 * the intent the editor started for a result and taps the second row and the page button. Because
 * activities built separately get no results from each other, the test hands the page's result
 * back to the editor itself. After the editor saves, the profile read from the API must hold 2 in
 * showBirthday.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowPopupMenu

/** Job 15: choosing how my birthday shows, on its own page, and saving it with the profile. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BirthdayDisplayJobTest : StandInTest() {

    /**
     * Depth-first search that returns the first RecyclerView at or under v, or null when there is
     * none.
     */
    private fun list(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun theChosenDisplayIsSavedWithTheProfile() {
        val session = TestHost.signIn()
        val editor = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.rootView) as UserEditFragment
        TestHost.tap(fragment.requireView().findViewById(R.id.secondContent))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the listener with the setting_edit item directly instead of tapping the shown
        // popup.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.setting_edit))

        val pick = shadowOf(editor).nextStartedActivityForResult
        val display = Robolectric.buildActivity(EditUserBirthdayDisplayActivity::class.java, pick.intent).setup().get()
        // !! fails the test if the page has no list.
        val rows = list(display.window.decorView)!!
        // Waits until the list has laid out at least two rows.
        waitFor { rows.getChildAt(1) }
        // The profile shows the whole date; the user hides the year instead.
        TestHost.tap(rows.getChildAt(1))
        TestHost.tap(display.findViewById(R.id.pageButton))
        // Delivers the page's result code and intent to the editor, as onActivityResult would
        // receive them.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(display).resultCode, shadowOf(display).resultIntent)
        // Runs the tasks the result queued before the editor saves.
        TestHost.idle()

        TestHost.tap(fragment.requireView().findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(2, session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.showBirthday)
    }
}
