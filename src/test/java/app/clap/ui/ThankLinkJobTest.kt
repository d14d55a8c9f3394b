/*
 * Signs in as the artist and opens the thank-you letter settings from her clap income page. It
 * then builds the letter editor by hand from the intent the settings started, because Robolectric
 * only records started activities and does not run them. Next it fills in the link page and saves
 * through the preview. Last, it reads the letter back from the API to check the saved link and
 * title.
 */
package app.clap.ui

import android.app.Activity
import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 70: the artist adds a link to her thank-you letter on the letter's link page, and saves the letter. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole page is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ThankLinkJobTest : StandInTest() {

    @Test
    fun theLinkPicksItsTitleAndUrlAndIsSavedWithTheLetter() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val income = TestHost.clapIncome()
        TestHost.tap(income.binding.clapThankLetter)
        val studio = income.requireActivity()
        val settings = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<ThankLetterSettingsFragment>().firstOrNull { it.view != null } }
        // Waits until the settings' title reads the current letter's title, so that the button is
        // tapped on a loaded page.
        waitFor { settings.binding.title.text.toString().takeIf { it == "New single" } }
        TestHost.tap(settings.binding.button)
        val editor = Robolectric.buildActivity(EditThankLetterActivity::class.java, shadowOf(studio).nextStartedActivity).setup().get()

        TestHost.tap(editor.binding.text)
        // Tapping the editor's text row opens the link page as a fragment inside the editor;
        // requiring a non-null view waits for a page that is laid out.
        val link = waitFor { editor.supportFragmentManager.fragments.filterIsInstance<EditThankLinkFragment>().firstOrNull { it.view != null } }
        // The title takes at most 14 characters, which its counter counts down.
        link.binding.secondInput.text = "My new video, longer"
        // The 20-character input keeps only its first 14 characters, "My new video, ", and the
        // counter then reads 14 - 14 = 0; comparing a pair checks both values in one assert.
        assertEquals("My new video, " to "0", link.binding.secondInput.text.toString() to link.binding.titleText.text.toString())
        // A 12-character title fits within the limit and is kept whole.
        link.binding.secondInput.text = "My new video"
        link.binding.firstInput.text = "https://video.example/aurora"
        TestHost.tap(link.binding.actionButton)
        // The editor's link view shows once the link page has handed back its title and URL.
        waitFor { editor.binding.openThankLink.takeIf { it.isShown } }

        TestHost.tap(editor.binding.button)
        val preview = waitFor { editor.supportFragmentManager.fragments.filterIsInstance<ThankLetterPreviewFragment>().firstOrNull { it.view != null } }
        TestHost.tap(preview.requireView().findViewById<View>(R.id.thankLetterPreviewButton))
        // Saving finishes the editor with RESULT_OK, so isFinishing is polled until the save has
        // gone through.
        waitFor { editor.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Reading the letter back through the API shows that the link and its title were saved
        // with the letter, not only kept in the editor.
        val letter = session.apiManager.fetchThankYouLetter().blockingGet().body()!!
        assertEquals("https://video.example/aurora", letter.link)
        assertEquals("My new video", letter.linkTitle)
    }
}
