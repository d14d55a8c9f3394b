/*
 * Runs the sign-in screen: a phone and password form, fixed to one dialling code, with Weibo,
 * WeChat and QQ buttons. The injected presenter does the signing in, and this activity answers it
 * through the LoginView callbacks by locking the form, showing errors, or moving on to the next
 * screen. Each screen this activity starts returns through a result launcher, or is passed on to
 * the presenter in onActivityResult. The presenter is attached at the start of onCreate, before
 * any view exists, and detached in onDestroy, so its callbacks can arrive only between those two
 * points.
 */
package com.lorvinix.lorvinix.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.CoordinatorBinding6
import app.binding.CoordinatorTabBinding
import app.binding.PhoneFormBinding
import app.login2.LoginBaseActivity
import app.login2.LoginEditorActionListener
import app.presenter2.CallbackAdapter
import app.ui.listeners.ActionClickListener
import app.ui.listeners.MultiActionClickListener
import app.login2.LoginView
import login.LoginPresenter
import app.support.AppHelper
import app.ui.anim.LoadingDialogHelper
import app.util.applyStatusBarPadding
import app.util.hideKeyboard
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import com.lorvinix.lorvinix.view.widget.EditingInput
import com.lorvinix.lorvinix.view.widget.EditingInputPhone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : LoginBaseActivity(), LoginView {

    /**
     * Supplied by Hilt during super.onCreate, so it can be used from the next line of onCreate
     * onward.
     */
    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Created on the first setPasswordVisible call and reused after that.
     */
    private var loadingDialog: LoadingDialogHelper? = null

    /**
     * Copied from the launching intent at the end of onCreate and logged as the "method" of each
     * login event; it stays null when the extra is absent.
     */
    private var loginMethod: String? = null

    private var nextUrl: String? = null

    val forgotPasswordPath = "accounts/forgot_password_select/"

    /**
     * Whatever the forgot-password screen returns, the only effect is to clear isLoginInProgress.
     */
    val forgotPasswordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isLoginInProgress = false
    }

    /** The web sign-up page hands its USER_TOKEN to [CallbackAdapter]'s login branch. */
    val signUpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 0))

    /**
     * The phone-binding screen started by onSnsAuthSuccess; when it returns with any result, the
     * login is no longer treated as in progress.
     */
    private val phoneBindingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isLoginInProgress = false
    }

    /**
     * Cleared when the forgot-password or phone-binding screens return and in onCancel.
     */
    var isLoginInProgress = false

    /**
     * Assigned in onCreate; every later view access goes through it, so callbacks must not run
     * before onCreate has finished.
     */
    lateinit var binding: CoordinatorBinding6

    override fun getScreenName(): String =
        "Login"

    /**
     * After the framework's own handling, every result that reaches this callback is handed to the
     * presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attach and SNS setup come before the layout is inflated, so neither may touch binding.
        presenter.onAttach()
        presenter.initSnsLogin(this)

        // Binds the login layout by hand; the first missing view aborts with its resource name.
        val view = layoutInflater.inflate(R.layout.phone_form, null, false)
        // findChildViewById returns null when no child has the ID, and the elvis turns that into
        // an exception naming the missing resource. For example, a layout without sendButton fails
        // here with that resource name and does not fail later on a null.
        val formView = ViewBindings.findChildViewById<View>(view, R.id.formView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.formView))
        val primaryInput = ViewBindings.findChildViewById<EditingInput>(formView, R.id.primaryInput)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.primaryInput))
        // These lookups only check that the view exists; the result is not kept.
        ViewBindings.findChildViewById<FrameLayout>(formView, R.id.loginFrameLayout)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.loginFrameLayout))
        val sendButton = ViewBindings.findChildViewById<MaterialButton>(formView, R.id.sendButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.sendButton))
        val verifyButton = ViewBindings.findChildViewById<MaterialButton>(formView, R.id.verifyButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.verifyButton))
        val chinaLoginOptionsLayout = ViewBindings.findChildViewById<LinearLayout>(formView, R.id.chinaLoginOptionsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.chinaLoginOptionsLayout))
        val facebookLoginButton = ViewBindings.findChildViewById<MaterialButton>(formView, R.id.facebookLoginButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.facebookLoginButton))
        val messageText = ViewBindings.findChildViewById<TextView>(formView, R.id.messageText)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.messageText))
        val cancelButton = ViewBindings.findChildViewById<MaterialButton>(formView, R.id.cancelButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.cancelButton))
        ViewBindings.findChildViewById<TextView>(formView, R.id.loginTextView)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.loginTextView))
        ViewBindings.findChildViewById<TextView>(formView, R.id.loginTextView2)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.loginTextView2))
        val passwordEditingInput = ViewBindings.findChildViewById<EditingInput>(formView, R.id.passwordEditingInput)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.passwordEditingInput))
        val phoneInput = ViewBindings.findChildViewById<EditingInputPhone>(formView, R.id.phoneInput)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.phoneInput))
        val clearButton = ViewBindings.findChildViewById<ImageButton>(formView, R.id.clearButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.clearButton))
        val hintText = ViewBindings.findChildViewById<TextView>(formView, R.id.hintText)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.hintText))
        val backButton = ViewBindings.findChildViewById<ImageButton>(formView, R.id.backButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.backButton))
        val closeButton = ViewBindings.findChildViewById<ImageButton>(formView, R.id.closeButton)
            ?: throw NullPointerException("Missing required view with ID: " + formView.resources.getResourceName(R.id.closeButton))
        // The cast throws a ClassCastException if formView's layout root is not a
        // ConstraintLayout.
        val appBarBinding = PhoneFormBinding(
            formView as ConstraintLayout,
            primaryInput,
            sendButton,
            verifyButton,
            chinaLoginOptionsLayout,
            facebookLoginButton,
            messageText,
            cancelButton,
            passwordEditingInput,
            phoneInput,
            clearButton,
            hintText,
            backButton,
            closeButton
        )
        val tabView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        CoordinatorTabBinding.bind(tabView)
        // The inflated phone_form root must be a CoordinatorLayout; it becomes the content view.
        val rootLayout = view as CoordinatorLayout
        binding = CoordinatorBinding6(rootLayout, appBarBinding)
        setContentView(rootLayout)

        // FLAG_SECURE stops screenshots and keeps the window's content off non-secure displays
        // while the password form is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Pads the form's root by the status bar height so its top controls are not drawn beneath
        // the status bar.
        applyStatusBarPadding(binding.appBarBinding.root)

        // The editor action of the password field (the keyboard's action key) is handled by
        // LoginEditorActionListener.
        binding.appBarBinding.passwordEditingInput.setOnEditorActionListener(
            LoginEditorActionListener(this)
        )

        binding.appBarBinding.cancelButton.setOnClickListener { finish() }
        // The country picker is set to dialling code 86 and then made unclickable, so the user
        // cannot pick another code; the China login options are shown and the Facebook button is
        // hidden.
        binding.appBarBinding.phoneInput.countryCodePicker.setCountryForPhoneCode(86)
        binding.appBarBinding.phoneInput.countryCodePicker.setCcpClickable(false)
        binding.appBarBinding.chinaLoginOptionsLayout.setVisible()
        binding.appBarBinding.facebookLoginButton.setGone()
        // The platforms as the presenter numbers them: 0 Weibo, 1 WeChat, 2 QQ.
        binding.appBarBinding.chinaLoginOptionsLayout.findViewById<View>(R.id.weiboButton).setOnClickListener { presenter.loginWithPlatform(0) }
        binding.appBarBinding.chinaLoginOptionsLayout.findViewById<View>(R.id.wechatButton).setOnClickListener { presenter.loginWithPlatform(1) }
        binding.appBarBinding.chinaLoginOptionsLayout.findViewById<View>(R.id.qqButton).setOnClickListener { presenter.loginWithPlatform(2) }

        binding.appBarBinding.closeButton.setOnClickListener { finish() }

        // Routed through onBackPressed so the on-screen arrow behaves exactly like the system back
        // key.
        binding.appBarBinding.backButton.setOnClickListener { onBackPressed() }

        // Clears only the phone number text; the country code and password are left as they are.
        binding.appBarBinding.clearButton.setOnClickListener { binding.appBarBinding.phoneInput.phoneInput.text.clear() }

        // The send button passes the account and password text to presenter.login2 as plain
        // strings, with no check in this class; empty fields are passed as "".
        binding.appBarBinding.sendButton.setOnClickListener {
            presenter.login2(
                binding.appBarBinding.accountInput.text.toString(),
                binding.appBarBinding.passwordInput.text.toString()
            )
        }

        // The forgot-password link, held with the form's other controls while signing in (setLoading).
        binding.appBarBinding.messageText.setOnClickListener(ActionClickListener(this, 19))

        // The hint text starts the same registration flow that the presenter can start through
        // showRegister.
        binding.appBarBinding.hintText.setOnClickListener { showRegister() }

        loginMethod = intent.getStringExtra("BUNDLE_KEY_LOGIN_METHOD")
        nextUrl = intent.getStringExtra("BUNDLE_KEY_NEXT_URL")
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     * Logs a "login" event and then finishes. runOnUiThread runs the finish at once on the main
     * thread and posts it from any other thread, so this callback is safe to call from a
     * background thread.
     */
    override fun showSignUp() {
        eventTracker.logEvent(
            "login",
            Bundle().apply {
                putString("method", loginMethod)
            }
        )
        runOnUiThread {
            finish()
        }
    }

    /**
     * Logs the event, then opens the web sign-up page, whose returned token signs the user in.
     */
    override fun showRegister() {
        // Logs the event before opening the page, so it is recorded even if the sign-up page is
        // then left without a result.
        eventTracker.logEvent(
            "login",
            Bundle().apply {
                putString("method", loginMethod)
            }
        )
        // The click listener is called directly with hintText as its view, so this path and a tap
        // on hintText open the same page.
        MultiActionClickListener(this, 13).onClick(binding.appBarBinding.hintText)
    }

    /**
     * Only hides the keyboard from the password field; the error text itself is shown through
     * showError.
     */
    override fun showLoginError() {
        binding.appBarBinding.passwordEditingInput.hideKeyboard()
    }

    /**
     * Each listed control, along with the back, close and clear icons through
     * AppHelper.setButtonState, is set to the state given by flag, so all of them move together.
     */
    override fun setLoading(flag: Boolean) {
        binding.appBarBinding.cancelButton.isEnabled = flag
        binding.appBarBinding.facebookLoginButton.isEnabled = flag
        binding.appBarBinding.primaryInput.isEnabled = flag
        binding.appBarBinding.passwordEditingInput.isEnabled = flag
        binding.appBarBinding.sendButton.isEnabled = flag
        binding.appBarBinding.messageText.isEnabled = flag

        AppHelper.setButtonState(this, flag, binding.appBarBinding.backButton, R.drawable.ic_arrow_back_e0e0e0)
        AppHelper.setButtonState(this, flag, binding.appBarBinding.closeButton, R.drawable.ic_close_e0e0e0)
        AppHelper.setButtonState(this, flag, binding.appBarBinding.clearButton, R.drawable.ic_clear_gray)
    }

    /**
     * Despite its name, this drives the loading dialog: the helper is created on the first call,
     * and every call after that passes visible to the same instance.
     */
    override fun setPasswordVisible(visible: Boolean) {
        if (loadingDialog == null) loadingDialog = LoadingDialogHelper(this)
        loadingDialog!!.setLoading(visible)
    }

    /**
     * Passes the signed-in User to SNSEditUsernameActivity under its key. This activity is not
     * finished here, so it stays on the back stack beneath.
     */
    override fun onLoginSuccess(user: User) {
        val newIntent = Intent(this, SNSEditUsernameActivity::class.java)
        newIntent.putExtra("SNSSignupActivity_user_key", user)
        startActivity(newIntent)
    }

    /**
     * A successful SNS authorisation goes on to phone binding, through the launcher that clears
     * isLoginInProgress when it returns.
     */
    override fun onSnsAuthSuccess(snsAuthUser: SNSAuthUser) {
        val intent = Intent(this, PhoneBindingActivity::class.java).apply {
            putExtra("EXTRA_SNS_AUTH_USER", snsAuthUser)
        }
        phoneBindingLauncher.launch(intent)
    }

    /** The presenter's cancelLogin lands here; the view hands the cancellation back to it. */
    override fun onCancel() {
        isLoginInProgress = false
        presenter.onLoginCancelled()
    }

    /**
     * Shows message as a toast through AppHelper; the third argument is false.
     */
    override fun showError(message: String) {
        AppHelper.showToast(this, message, false)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
