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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 13: deleting the account through terms, reason, confirmation and the success page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountJobTest : StandInTest() {

    /**
     * Goes from Library's settings button to the account settings, whose e-mail and phone rows
     * show the user's [email] and [phone], and its delete row, through the terms under a title
     * that names the user [nickname], and the first reason ("I have another account"), and
     * confirms; gives the settings screen and the confirm page. Each page shows in place of the
     * one before it.
     */
    private fun confirmDeletion(nickname: String, email: String, phone: String): Pair<SettingActivity, DeleteAccountConfirmFragment> {
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        val account = TestHost.shown<AccountAdvancedSettingFragment>(settings).binding
        // Each row shows its own value (no number stands in the verification row); both accounts are validated.
        val values = listOf(account.nameIcon, account.heightIcon, account.weightIcon, account.birthdayIcon).map { it.value.text.toString() }
        assertEquals(listOf(email, phone, "", settings.getString(R.string.update)), values)
        TestHost.tap(account.phoneIcon)
        val delete = TestHost.shown<DeleteAccountFragment>(settings)
        val pages = delete.childFragmentManager
        val next = delete.requireView().findViewById<EditingInputIcon>(R.id.inputIcon)
        assertEquals(settings.getString(R.string.delete_account_terms_next), next.title.text.toString())
        TestHost.tap(next)

        // The reasons come from the stand-in, under a title that names the user; the user picks "I have another account".
        val reasons = waitFor { pages.fragments.filterIsInstance<DeleteAccountReasonFragment>().firstOrNull()?.takeIf { it.view != null } }
        val list = reasons.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Every reason the stand-in gives shows, and no retry button beside them.
        waitFor { list.takeIf { it.childCount == 4 && it.getChildAt(3).isShown } }
        assertFalse(reasons.requireView().findViewById<View>(R.id.retry).isShown)
        val page = TestHost.texts(settings.window.decorView)
        assertEquals(listOf(settings.getString(R.string.account_delete_account_title), settings.getString(R.string.account_delete_account_section_title, nickname)), page.take(2))
        assertFalse(next.isShown)
        TestHost.tap(list.getChildAt(0))

        // The confirm page shows alone: the reason, the help that might keep the user, then the button.
        val confirm = waitFor { pages.fragments.filterIsInstance<DeleteAccountConfirmFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor { confirm.requireView().findViewById<RecyclerView>(R.id.list).takeIf { it.childCount == 3 } }
        val confirmPage = listOf(R.string.account_confirm_type_delete, R.string.account_reason_option_change, R.string.account_reason_option_change_help1,
            R.string.account_reason_option_change_help2, R.string.account_reason_option_change_help3, R.string.account_delete_confirm_button)
        assertEquals(confirmPage.map { settings.getString(it) }, TestHost.texts(settings.window.decorView))
        TestHost.tap(confirm.requireView().findViewById(R.id.icon))
        return settings to confirm
    }

    @Test
    fun aDeletedAccountIsSignedOutAndCannotSignInAgain() {
        val session = TestHost.signIn()
        val (settings, confirm) = confirmDeletion("Demo Listener", "demo@example.com", RuntimeEnvironment.getApplication().getString(R.string.not_available))
        // The success page shows; its button leads home, signed out.
        val success = waitFor { confirm.requireParentFragment().childFragmentManager.fragments.filterIsInstance<DeleteAccountSuccessFragment>().firstOrNull()?.view }
        assertFalse(session.isLoggedIn())
        TestHost.tap(success.findViewById(R.id.button))
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Back on the success page does what its arrow does: it restarts at Home.
        settings.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals(400, session.apiManager.endpoint.postSignIn("demo", "demo1234").blockingGet().code())
    }

    /**
     * The arrow and Back go one page back through the deletion's pages, from the reasons to the
     * terms; from the terms, Back leaves to the account settings.
     */
    @Test
    fun backGoesOnePageBackThroughTheDeletion() {
        // Aurora, whom the class's other tests leave with her account (theirs share one stand-in).
        TestHost.signIn("aurora", "aurora1234")
        val settings = TestHost.openSettings()
        TestHost.tap(TestHost.shown<SettingFragment>(settings).binding.sixthItem)
        TestHost.tap(TestHost.shown<AccountAdvancedSettingFragment>(settings).binding.phoneIcon)
        val delete = TestHost.shown<DeleteAccountFragment>(settings)
        val next = delete.requireView().findViewById<EditingInputIcon>(R.id.inputIcon)
        val reasons = { waitFor { delete.childFragmentManager.fragments.filterIsInstance<DeleteAccountReasonFragment>().firstOrNull { it.isVisible } } }
        TestHost.tap(next)
        reasons()
        // The arrow is the flow's toolbar's one button.
        TestHost.tap(delete.requireView().findViewById(R.id.include))
        waitFor { next.takeIf { it.isShown } }
        TestHost.tap(next)
        reasons()
        settings.onBackPressed()
        waitFor { next.takeIf { it.isShown } }
        settings.onBackPressed()
        waitFor { TestHost.shown<AccountAdvancedSettingFragment>(settings).takeIf { it.isVisible } }
        assertTrue(settings.supportFragmentManager.fragments.none { it is DeleteAccountFragment })
    }

    @Test
    fun anAccountWithMerchOnSaleIsSentToSupport() {
        // The server refuses: aurora has merchandise on sale, which only support can close.
        val session = TestHost.signIn("aurora", "aurora1234")
        val (settings, confirm) = confirmDeletion("Aurora Lane", "aurora@example.com", "+886912345678")
        // The failure page opens over the confirm page, in the delete-account screen, whose title
        // says so; the page offers support and the way back.
        val fail = waitFor { confirm.requireParentFragment().childFragmentManager.fragments.filterIsInstance<DeleteAccountFailFragment>().firstOrNull { it.view != null } }
        waitFor { TestHost.texts(settings.window.decorView).firstOrNull { it == settings.getString(R.string.delete_account_error_snack) } }
        val page = TestHost.texts(fail.requireView())
        assertTrue(page.toString(), "Contact support" in page && "Back to account settings" in page)
        assertTrue(session.isLoggedIn())
        // Its button leads back to the account settings, the deletion pages closed.
        TestHost.tap(fail.requireView().findViewById(R.id.bottom))
        waitFor { TestHost.shown<AccountAdvancedSettingFragment>(settings).takeIf { it.isVisible } }
        assertTrue(settings.supportFragmentManager.fragments.none { it is DeleteAccountFragment })
    }
}
