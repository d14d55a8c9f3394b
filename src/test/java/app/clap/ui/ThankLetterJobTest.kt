package app.clap.ui

import android.app.Activity
import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 70: the artist rewrites the thank-you letter that her clappers get, from her clap income
 * page: the letter's settings, its editor, then the preview that saves it.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ThankLetterJobTest : StandInTest() {

    @Test
    fun theArtistRewritesHerThankYouLetter() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val income = TestHost.clapIncome()
        TestHost.tap(income.binding.clapThankLetter)
        val studio = income.requireActivity()
        val settings = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<ThankLetterSettingsFragment>().firstOrNull { it.view != null } }
        waitFor { settings.binding.title.text.toString().takeIf { it == "New single" } }
        TestHost.tap(settings.binding.button)
        val edit = shadowOf(studio).nextStartedActivity
        val editor = Robolectric.buildActivity(EditThankLetterActivity::class.java, edit).setup().get()
        editor.binding.editText.setText("Thanks for listening!")
        TestHost.tap(editor.binding.button)
        val preview = waitFor { editor.supportFragmentManager.fragments.filterIsInstance<ThankLetterPreviewFragment>().firstOrNull { it.view != null } }
        TestHost.tap(preview.requireView().findViewById<View>(R.id.thankLetterPreviewButton))
        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("Thanks for listening!", session.apiManager.fetchThankYouLetter().blockingGet().body()!!.text)
        // The saved letter goes back to its settings, which show it again.
        shadowOf(studio).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        waitFor { settings.letterModified.takeIf { it } }
    }
}
