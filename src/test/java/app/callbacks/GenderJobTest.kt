/*
 * Tests picking a gender. The profile editor's thirdContent row starts EditUserGenderActivity for
 * a result. The test builds that page from the same intent, taps its second row, labelled Female,
 * then its page button, and hands the page's result back to the editor. Saving the editor must
 * store the gender as F.
 */
package app.callbacks

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 15: picking my gender on its own page, and saving it with the profile. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GenderJobTest : StandInTest() {

    @Test
    fun thePickedGenderIsSavedWithTheProfile() {
        val session = TestHost.signIn()
        // The editor is built without an intent; its form is the fragment in R.id.rootView.
        val editor = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.rootView) as UserEditFragment
        TestHost.tap(fragment.requireView().findViewById(R.id.thirdContent))

        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(EditUserGenderActivity::class.java.name, pick.intent.component!!.className)
        val genders = Robolectric.buildActivity(EditUserGenderActivity::class.java, pick.intent).setup().get()
        val rows = genders.binding.recyclerView
        // The second row is the Female option; getChildAt stays null until it is laid out.
        val female = waitFor { rows.getChildAt(1) }
        assertEquals(listOf("Female"), TestHost.texts(female))
        TestHost.tap(female)
        TestHost.tap(genders.findViewById(R.id.pageButton))
        // The editor sees the page's result only through receiveResult, which passes on the code
        // and intent the page set.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(genders).resultCode, shadowOf(genders).resultIntent)
        // idle lets the paused main looper run what the result posted before the save is tapped.
        TestHost.idle()

        TestHost.tap(fragment.requireView().findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        // The server stores the picked gender as the letter F.
        assertEquals("F", session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.gender)
    }
}
