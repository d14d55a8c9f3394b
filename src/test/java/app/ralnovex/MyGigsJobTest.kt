package app.ralnovex

import app.ui.actions.LibraryFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 64: the gigs the user takes part in, opened from the Library tab, which shows its button
 * before sign-in only (LibraryFragment.updateMenuVisibility): the guest is asked to sign in.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class MyGigsJobTest : StandInTest() {

    @Test
    fun aGuestsGigsAskThemToSignIn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.screen<LibraryFragment>(home)
        TestHost.tap(library.binding.footer.buttonSeven)
        TestHost.screen<VenueActivityParticipatedFragment>(home)
        val title = home.getString(com.lorvinix.lorvinix.R.string.login_required_title)
        waitFor { ShadowDialog.getShownDialogs().firstOrNull { d -> (d as? androidx.appcompat.app.AlertDialog)?.let { title in TestHost.texts(it.window!!.decorView) } == true } }
    }
}
