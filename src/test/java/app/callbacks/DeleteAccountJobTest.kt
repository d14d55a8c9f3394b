package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.SettingFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 13: deleting the account through terms, reason and confirmation. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAccountJobTest : StandInTest() {

    /**
     * Goes from Library's settings button to the account settings' delete row, through the terms
     * and the first reason ("I have another account"), and confirms; gives the settings screen and
     * the confirm page.
     */
    private fun confirmDeletion(): Pair<SettingActivity, DeleteAccountConfirmFragment> {
        val settings = TestHost.openSettings()
        val fm = settings.supportFragmentManager
        TestHost.tap((fm.findFragmentById(R.id.container) as SettingFragment).binding.sixthItem)
        TestHost.tap(fm.fragments.filterIsInstance<AccountAdvancedSettingFragment>().single().binding.phoneIcon)
        val delete = fm.fragments.filterIsInstance<DeleteAccountFragment>().single()
        TestHost.tap(delete.requireView().findViewById(R.id.inputIcon))

        // The reasons come from the stand-in.
        val reasons = fm.fragments.filterIsInstance<DeleteAccountReasonFragment>().single()
        val list = reasons.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.getChildAt(0) }
        TestHost.tap(list.getChildAt(0))
        val confirm = reasons.childFragmentManager.fragments.filterIsInstance<DeleteAccountConfirmFragment>().single()
        TestHost.tap(confirm.requireView().findViewById(R.id.icon))
        return settings to confirm
    }

    @Test
    fun aDeletedAccountIsSignedOutAndCannotSignInAgain() {
        val session = TestHost.signIn()
        val (settings, _) = confirmDeletion()
        val next = waitFor { shadowOf(settings).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertFalse(session.isLoggedIn())
        assertEquals(400, session.apiManager.endpoint.postSignIn("demo", "demo1234").blockingGet().code())
    }

    @Test
    fun anAccountWithMerchOnSaleIsSentToSupport() {
        // The server refuses: aurora has merchandise on sale, which only support can close.
        val session = TestHost.signIn("aurora", "aurora1234")
        val (_, confirm) = confirmDeletion()
        // The failure page opens over the confirm page, in the reasons page that holds it.
        waitFor { confirm.requireParentFragment().childFragmentManager.fragments.filterIsInstance<DeleteAccountFailFragment>().firstOrNull { it.view != null } }
        assertTrue(session.isLoggedIn())
    }
}
