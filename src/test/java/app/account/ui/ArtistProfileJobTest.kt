/*
 * Exercises the artist profile editor reached from Settings, once for a user with a profile and
 * once for a user without one. pickGroupAndSave holds the shared path. It signs in, follows the
 * Settings row and builds the editor from the intent Settings started. It checks the row labels
 * and their order on screen, picks the third radio in the type picker and saves. It returns the
 * session so each test can read the saved type back from the API. The two tests differ only in
 * credentials and in the type text the editor shows before the change.
 */
package app.account.ui

import android.view.View
import app.core.ArtistType
import app.core.SessionManager
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity
import com.lorvinix.lorvinix.view.widget.EditingInputContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 17: an artist picks another artist type for the artist profile and saves it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ArtistProfileJobTest : StandInTest() {

    /** Signs in, opens the editor from Settings' artist profile row, picks Group in the artist type picker and saves. */
    private fun pickGroupAndSave(username: String, password: String, shownType: String): SessionManager {
        // Signing in first makes the editor load this account's profile.
        val session = TestHost.signIn(username, password)
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.fifthItem)
        // Under Robolectric, Settings only records the intent it starts; building the activity
        // from nextStartedActivity is what opens the editor.
        val activity = Robolectric.buildActivity(ArtistProfileActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.container) as EditArtistProfileFragment
        val type = editor.requireView().findViewById<EditingInputContent>(R.id.firstInput)
        // A lambda, so every poll re-reads the text after the async load and after the picker.
        val typeText = { type.content.text.toString() }
        // Waiting for the initial type proves the profile has loaded before any edit.
        waitFor { typeText().takeIf { it == shownType } }
        // Each row says what it edits, under the toolbar, and the save button says so.
        val rows = listOf(R.id.firstInput, R.id.secondInput, R.id.inputIcon, R.id.thirdInput).map { editor.requireView().findViewById<View>(it) }
        assertEquals(listOf(R.string.label_artist_type, R.string.formation_date, R.string.formation_date_clear, R.string.formation_date_display_title).map(activity::getString),
            rows.map { TestHost.texts(it).first() })
        // The y coordinate of each view's top. The list equals its sorted distinct copy only when
        // the values strictly increase: [0, 120, 240] passes, while [0, 240, 120] or a repeated
        // 120 fails.
        val tops = (listOf(editor.requireView().findViewById<View>(R.id.editArtistProfileToolbarView)) + rows).map { IntArray(2).apply(it::getLocationOnScreen)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        assertEquals(listOf(activity.getString(R.string.save)), TestHost.texts(editor.requireView().findViewById(R.id.doneBtn)))

        TestHost.tap(type)
        // The picker is added to the activity's fragment manager and may not have a view at once,
        // so only an instance with a view is taken.
        val picker = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<ArtistTypeFragment>().firstOrNull { it.view != null } }
        TestHost.tap(picker.binding.thirdRadio)
        assertEquals(listOf(activity.getString(R.string.done)), TestHost.texts(picker.binding.bottomButton))
        TestHost.tap(picker.binding.bottomButton)
        waitFor { typeText().takeIf { it == activity.getString(R.string.artist_type_group) } }

        TestHost.tap(editor.requireView().findViewById(R.id.doneBtn))
        // The save finishes the activity, so the wait ensures the save has run before the caller
        // queries the profile.
        waitFor { activity.isFinishing.takeIf { it } }
        return session
    }

    @Test
    fun aPickedArtistTypeIsSaved() {
        val session = pickGroupAndSave("aurora", "aurora1234", RuntimeEnvironment.getApplication().getString(R.string.artist_type_band))
        // artistProfile!! fails the test if no profile came back after the save.
        assertEquals(ArtistType.GROUP, session.apiManager.fetchMyProfile().blockingGet().body()!!.artistProfile!!.artistType)
    }

    /** Without a profile the editor starts blank, and saving creates the profile. */
    @Test
    fun aUserWithoutAProfileCreatesOne() {
        // A user without a profile sees the pick-one text before choosing, instead of a type.
        val session = pickGroupAndSave("demo", "demo1234", RuntimeEnvironment.getApplication().getString(R.string.label_pick_one))
        assertEquals(ArtistType.GROUP, session.apiManager.fetchMyProfile().blockingGet().body()!!.artistProfile!!.artistType)
    }
}
