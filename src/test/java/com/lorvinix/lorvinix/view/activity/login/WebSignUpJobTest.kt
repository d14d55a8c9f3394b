package com.lorvinix.lorvinix.view.activity.login

import android.content.Intent
import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 2: signing up on the web sign-up page that the login screen opens; its token signs the new user in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WebSignUpJobTest : StandInTest() {

    private val session get() = (RuntimeEnvironment.getApplication() as SVApplication).currentUserManager

    /** Taps the login screen's sign-up hint; gives the sign-up page's intent. */
    private fun signUpPage(login: LoginActivity): Intent {
        // On the small screen the form scrolls: the user scrolls to its end, where the sign-up hint shows whole.
        val hint = waitFor { login.binding.appBarBinding.hintText.takeIf { it.height > 0 } }
        val form = generateSequence(hint.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
        form.scrollTo(0, form.getChildAt(0).height - form.height)
        TestHost.idle()
        assertTrue(Rect().let { hint.getGlobalVisibleRect(it) && it.height() == hint.height })
        TestHost.tap(hint)
        val page = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(HybridWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app.example/accounts/signup/?app=YOUR_APP_ID", page.getStringExtra("BUNDLE_KEY_INITIAL_URL"))
        return page
    }

    @Test
    fun theTokenOfTheSignUpPageSignsTheUserIn() {
        // A guest's library offers to sign in.
        val login = TestHost.loginFromHome()
        val page = signUpPage(login)

        // The site ends the sign-up on its last page, whose address holds the new account's
        // token (as the stand-in issues it on signing in): the web view hands it back and closes.
        val web = Robolectric.buildActivity(HybridWebViewActivity::class.java, page).setup().get()
        val view = waitFor { web.containerFragment.childFragmentManager.fragments.filterIsInstance<HybridWebViewFragment>().firstOrNull { it.view != null } }.binding.hybridWebview
        val token = session.apiManager.endpoint.postSignIn("demo", "demo1234").blockingGet().body()!!.token
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://www.musicsite.example/accounts/signup/done/$token/"))
        assertTrue(web.isFinishing)
        shadowOf(login).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        assertEquals("demo", waitFor { session.currentUser }.username)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun backFromTheSignUpPageLeavesTheFormToSignInWith() {
        val login = TestHost.loginFromHome()
        val page = signUpPage(login)
        val web = Robolectric.buildActivity(HybridWebViewActivity::class.java, page).setup().get()
        waitFor { web.containerFragment.childFragmentManager.fragments.filterIsInstance<HybridWebViewFragment>().firstOrNull { it.view != null } }
        web.onBackPressed()
        assertTrue(web.isFinishing)
        shadowOf(login).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // The user signs in with the form instead.
        val form = login.binding.appBarBinding
        assertTrue(listOf(form.accountInput, form.passwordInput, form.sendButton, form.cancelButton).all { it.isEnabled })
        form.accountInput.setText("demo")
        form.passwordInput.setText("demo1234")
        TestHost.tap(form.sendButton)
        assertEquals("demo", waitFor { session.currentUser }.username)
    }
}
