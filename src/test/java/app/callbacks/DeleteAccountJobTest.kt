package app.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 13: deleting the account through terms, reason, confirmation and the success page. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every row of the account settings is on it (each row is about 150 dp high).
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountJobTest : StandInTest() {

    /**
     * Goes from Library's settings button to the account settings' delete row, through the terms
     * under a title that names the user [nickname], and the first reason ("I have another account"),
     * and confirms; gives the settings screen and the confirm page.
     */
    private fun confirmDeletion(nickname: String): Pair<SettingActivity, DeleteAccountConfirmFragment> {
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.phoneIcon)
        val delete = fm.fragments.filterIsInstance<DeleteAccountFragment>().single()
        val next = delete.requireView().findViewById<EditingInputIcon>(R.id.inputIcon)
        assertEquals(settings.getString(R.string.delete_account_terms_next), next.title.text.toString())
        TestHost.tap(next)

        // The reasons come from the stand-in, under a title that names the user; the user picks "I have another account".
        val reasons = fm.fragments.filterIsInstance<DeleteAccountReasonFragment>().single()
        val title = settings.getString(R.string.account_delete_account_section_title, nickname)
        assert(title in TestHost.texts(reasons.requireView())) { TestHost.texts(reasons.requireView()) }
        val list = reasons.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Every reason the stand-in gives shows, and no retry button beside them.
        waitFor { list.takeIf { it.childCount == 4 && it.getChildAt(3).isShown } }
        assertFalse(reasons.requireView().findViewById<View>(R.id.retry).isShown)
        TestHost.tap(list.getChildAt(0))
        val confirm = reasons.childFragmentManager.fragments.filterIsInstance<DeleteAccountConfirmFragment>().single()
        TestHost.tap(confirm.requireView().findViewById(R.id.icon))
        return settings to confirm
    }

    @Test
    fun aDeletedAccountIsSignedOutAndCannotSignInAgain() {
        val session = TestHost.signIn()
        val (settings, confirm) = confirmDeletion("Demo Listener")
        // The success page shows; its button leads home, signed out.
        val success = waitFor { confirm.requireParentFragment().childFragmentManager.fragments.filterIsInstance<DeleteAccountSuccessFragment>().firstOrNull()?.view }
        assertFalse(session.isLoggedIn())
        TestHost.tap(success.findViewById(R.id.button))
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals(400, session.apiManager.endpoint.postSignIn("demo", "demo1234").blockingGet().code())
    }

    @Test
    fun anAccountWithMerchOnSaleIsSentToSupport() {
        // The server refuses: aurora has merchandise on sale, which only support can close.
        val session = TestHost.signIn("aurora", "aurora1234")
        val (settings, confirm) = confirmDeletion("Aurora Lane")
        // The failure page opens over the confirm page, in the reasons page that holds it, which
        // says so; the page offers support and the way back.
        val fail = waitFor { confirm.requireParentFragment().childFragmentManager.fragments.filterIsInstance<DeleteAccountFailFragment>().firstOrNull { it.view != null } }
        waitFor { TestHost.texts(settings.window.decorView).firstOrNull { it == settings.getString(R.string.delete_account_error_snack) } }
        val page = TestHost.texts(fail.requireView())
        assertTrue(page.toString(), "Contact support" in page && "Back to account settings" in page)
        assertTrue(session.isLoggedIn())
        // Its button leads back to the account settings, the deletion pages closed.
        TestHost.tap(fail.requireView().findViewById(R.id.bottom))
        waitFor { TestHost.shown<AccountAdvancedSettingFragment>(settings).takeIf { it.isVisible } }
        assertTrue(settings.supportFragmentManager.fragments.none { it is DeleteAccountFragment || it is DeleteAccountReasonFragment })
    }
}
