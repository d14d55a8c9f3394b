/*
 * Covers two location edits in the profile editor. Each ends with the editor's action button and a
 * check of the profile read back through fetchMyProfile. The first opens UserEditActivity with no
 * intent, types a query into the location search and picks the first result, expecting its
 * level2Name to be saved. The second reaches the editor through Settings and opens the visibility
 * page from a popup menu twice, leaving once by the toolbar arrow. It then switches from showing
 * to hiding the location and expects hideLocation to be saved as true. The private list helper
 * recurses through the view tree to the first RecyclerView that has an adapter.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioButton
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowPopupMenu

/** Job 16: searching a place for my profile's location, choosing who sees it, and saving them. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditLocationJobTest : StandInTest() {

    /** The list under [v] that has an adapter: the result list has spares for other states. */
    private fun list(v: View): RecyclerView? = (v as? RecyclerView)?.takeIf { it.adapter != null }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun aSearchedPlaceBecomesTheProfilesLocation() {
        val session = TestHost.signIn()
        // setup() takes the activity through its lifecycle to resumed, so the fragment in
        // R.id.rootView is attached before it is looked up.
        val editor = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.rootView) as UserEditFragment
        TestHost.tap(fragment.requireView().findViewById(R.id.fourthIcon))

        val search = editor.supportFragmentManager.fragments.filterIsInstance<EditLocationFragment>().single()
        // Only the text is set and no key or button is pressed, so the results awaited below come
        // from the text change alone.
        search.requireView().findViewById<TopNavigationSearch>(R.id.search_bar).binding.topNavigationSearchInput.setText("stone")
        // list() skips RecyclerViews without an adapter, so this is the one that holds results.
        // The !! fails the test if none exists.
        val results = list(search.requireView())!!
        // getChildAt returns null until a row is laid out, so this waits for the first result.
        waitFor { results.getChildAt(0) }
        TestHost.tap(results.getChildAt(0))

        TestHost.tap(fragment.requireView().findViewById(R.id.actionButton))
        // isFinishing.takeIf { it } stays null until the editor finishes after the save.
        waitFor { editor.isFinishing.takeIf { it } }
        // The query "stone" must have led to a place whose second-level name is Stone Town, and
        // the saved profile must carry it.
        assertEquals("Stone Town", session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.location!!.level2Name)
    }

    @Test
    fun aHiddenLocationIsSavedFromItsVisibilityPage() {
        val session = TestHost.signIn()
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.secondItem)
        // The editor is built from the intent the edit-profile row started, so it gets the same
        // extras Settings passed.
        val editor = Robolectric.buildActivity(UserEditActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val fragment = TestHost.shown<UserEditFragment>(editor)
        TestHost.tap(fragment.requireView().findViewById(R.id.spotSongList))
        // performIdentifierAction runs the menu item as if it were picked, without touching the
        // popup's views.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.setting_edit, 0)
        // The page's back arrow returns to the editor, which opens the page again.
        TestHost.tap(TestHost.navigationButton(TestHost.shown<EditLocationVisibilityFragment>(editor).requireView().findViewById(R.id.toolbar)))
        // The editor's form must show again before the page is opened a second time.
        waitFor { fragment.requireView().takeIf { it.isShown } }
        TestHost.tap(fragment.requireView().findViewById(R.id.spotSongList))
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.setting_edit, 0)

        // The page is looked up afresh because the first instance was closed by the arrow.
        val page = TestHost.shown<EditLocationVisibilityFragment>(editor).requireView()
        // demo's location is shown; the user chooses not to show it and saves.
        assertTrue(page.findViewById<RadioButton>(R.id.show_radio).isChecked)
        // Choosing dont_show_radio and then the bottom button closes the page; the wait below
        // makes sure it has left the fragment manager.
        TestHost.tap(page.findViewById<RadioButton>(R.id.dont_show_radio))
        TestHost.tap(page.findViewById(R.id.bottom_button))
        waitFor { editor.supportFragmentManager.fragments.none { it is EditLocationVisibilityFragment }.takeIf { it } }

        // The profile is checked only after the editor's action button has saved and the editor
        // has finished.
        TestHost.tap(fragment.requireView().findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        // hideLocation read back from the server must be true after the dont-show choice.
        assertEquals(true, session.apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.hideLocation)
    }
}
