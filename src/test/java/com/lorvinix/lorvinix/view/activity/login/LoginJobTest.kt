package com.lorvinix.lorvinix.view.activity.login

import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Job 3: logging in with a username (or e-mail) and password on the login screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginJobTest : StandInTest() {

    private val session get() = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager

    /** Opens the login screen as a guest does, from the Library tab's sign-in button, and logs in there. */
    private fun logIn(account: String, password: String): LoginActivity {
        val login = TestHost.loginFromHome()
        login.binding.appBarBinding.accountInput.setText(account)
        login.binding.appBarBinding.passwordInput.setText(password)
        TestHost.tap(login.binding.appBarBinding.sendButton)
        return login
    }

    @Test
    fun theRightPasswordStartsASessionAndClosesTheScreen() {
        // Spaces typed into the account name are dropped before it is sent.
        val login = logIn(" de mo ", "demo1234")
        val user = waitFor { session.currentUser }
        assertEquals("demo", user.username)
        waitFor { login.isFinishing.takeIf { it } }
        // The stand-in knows the new token: the app's own profile call answers for that user.
        assertEquals("demo", session.apiManager.fetchMyProfile().blockingGet().body()!!.username)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndLetsTheUserTryAgain() {
        val login = logIn("demo", "wrong")
        // The server's own message, not the exception's text.
        assertEquals("Incorrect username or password.", waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(session.currentUser)
        assertTrue(!session.isLoggedIn())
        assertTrue(login.binding.appBarBinding.sendButton.isEnabled)
        assertTrue(!login.isFinishing)
        // The form reads account, password, Sign in, the forgotten password, then the other ways in, and shows nothing of another screen.
        val form = login.binding.appBarBinding
        val tops = listOf<View>(form.accountInput, form.passwordInput, form.sendButton, form.messageText, login.findViewById(R.id.wechatButton)).map { IntArray(2).apply(it::getLocationOnScreen)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        assertTrue(login.getString(R.string.save_and_share) !in TestHost.texts(login.window.decorView))
        // Signing in by phone isn't offered: its number, clear button and Verify don't show.
        assertTrue(listOf(form.phoneInput, form.clearButton, form.verifyButton).none { it.isShown })

        // A user who forgot the password opens the site's page for it.
        assertEquals(login.getString(R.string.login_forgot_password), form.messageText.text.toString())
        TestHost.tap(form.messageText)
        val page = shadowOf(login).nextStartedActivity
        assertEquals(HybridWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.musicsite.example/accounts/forgot_password_select/", page.getStringExtra("BUNDLE_KEY_INITIAL_URL"))
    }
}
