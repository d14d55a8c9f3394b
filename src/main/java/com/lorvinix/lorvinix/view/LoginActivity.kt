/*
 * Runs the login screen as the LoginPresenter.LoginView of the injected presenter. onCreate gives
 * the presenter its platform and social login handlers and its view, then hooks each control to a
 * presenter call. The presenter answers through the view methods below, such as loading, messages,
 * success and failure. Registration runs as a web page started for a result. A returned token is
 * saved and then checked by fetching the profile. Every activity result also goes to the platform
 * login handler, and the result code decides whether the controls stay enabled.
 */
package com.lorvinix.lorvinix.view

import app.ui.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.login.PlatformLoginHandler
import com.lorvinix.lorvinix.model.login.SocialLoginHandler
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.presenter.LoginPresenter
import com.lorvinix.lorvinix.utils.FragmentUtils.ViewUtils
import com.lorvinix.lorvinix.utils.ToastUtils
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.widget.LoadingIndicator
import javax.inject.Inject
import android.widget.EditText

class LoginActivity : BaseActivity(), LoginPresenter.LoginView {
    /**
     * Each getter calls findViewById on every access, so it only works after setContentView in
     * onCreate.
     */
    private val passwordEditText: EditText get() = findViewById(R.id.passwordEditText)
    private val accountEditText: EditText get() = findViewById(R.id.accountEditText)
    private val loginButton: View get() = findViewById(R.id.loginButton)
    private val weiboButton: View get() = findViewById(R.id.weiboButton)
    private val facebookLoginButton: View get() = findViewById(R.id.facebookLoginButton)
    private val wechatButton: View get() = findViewById(R.id.wechatButton)
    private val qqButton: View get() = findViewById(R.id.qqButton)
    private val cancelText: View get() = findViewById(R.id.cancelText)
    private val forgetPassword: View get() = findViewById(R.id.forgetPassword)
    private val registerNewAccount: View get() = findViewById(R.id.registerNewAccount)
    private val chinaLoginOptionsLayout: View get() = findViewById(R.id.chinaLoginOptionsLayout)


    @Inject
    lateinit var presenter: LoginPresenter
    /**
     * Created by showLoading on first use and reused after that.
     */
    private var loadingIndicator: LoadingIndicator? = null
    /**
     * Read from the launching intent in onCreate and sent with every login success or failure
     * report, as an empty string when the intent had none.
     */
    private var loginMethod: String? = null

    private fun playPopupAnimation(view: View) {
        val anim = AnimationUtils.loadAnimation(this, R.anim.popup)
        view.startAnimation(anim)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with this activity and the presenter and registered before the layout is set.
        // Later, onActivityResult passes it every result.
        presenter.platformLoginHandler = PlatformLoginHandler(this, presenter)
        presenter.platformLoginHandler.register()

        setContentView(R.layout.activity_login)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // The view is set before any listener can fire, because the listeners below reach the
        // screen through presenter.loginView.
        presenter.loginView = this
        presenter.loginView.showChinaLoginOptions()

        // On the keyboard Done action or Enter, this logs in only when both fields are non-empty;
        // otherwise nothing happens. Returning false leaves the event unconsumed.
        passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (passwordEditText.text.toString().isNotEmpty()
                        && accountEditText.text.toString().isNotEmpty()) {
                    val username = accountEditText.text.toString()
                    val password = passwordEditText.text.toString()
                    presenter.login(username, password)
                }
            }
            return@setOnEditorActionListener false
        }

        // Unlike the editor action, an empty field here gets the keyboard instead of being
        // ignored. The account field is checked first, so when both are empty only the account
        // field gets it.
        loginButton.setOnClickListener {
            val accountInput = accountEditText
            if (accountInput.text.toString().isEmpty()) {
                ViewUtils.showKeyboard(accountInput)
                return@setOnClickListener
            }
            val passwordInput = passwordEditText
            if (passwordInput.text.toString().isEmpty()) {
                ViewUtils.showKeyboard(passwordInput)
                return@setOnClickListener
            }
            val username = accountEditText.text.toString()
            val password = passwordEditText.text.toString()
            presenter.login(username, password)
        }

        weiboButton.setOnClickListener {
            // Each social button hands the presenter only an integer code.
            presenter.loginWithPlatform(0)
        }

        facebookLoginButton.setOnClickListener {
            presenter.loginWithPlatform(0)
        }

        wechatButton.setOnClickListener {
            presenter.loginWithPlatform(1)
        }

        qqButton.setOnClickListener {
            presenter.loginWithPlatform(2)
        }

        cancelText.setOnClickListener {
            presenter.loginView.navigateBack()
        }

        forgetPassword.setOnClickListener {
            // Both links append a presenter path to the same base. This one opens outside the app
            // through openUri, while registration uses the in-app web page.
            val path = "https://app.example/" + presenter.forgetPasswordPath
            val targetUri = Uri.parse(path)
            presenter.loginView.openUri(targetUri)
        }

        registerNewAccount.setOnClickListener {
            val path = "https://app.example/" + presenter.registerPath
            val intent = Intent(this, SimpleWebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("TARGET_URL", path)
            intent.putExtras(bundle)
            // onActivityResult matches this request code to pick up the registration result.
            startActivityForResult(intent, 5377)
        }

        loginMethod = intent.getStringExtra("BUNDLE_KEY_LOGIN_METHOD")
        // Set last and, unlike the platform handler, not registered here.
        presenter.socialLoginHandler = SocialLoginHandler(this, presenter)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen("Login")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The registration page returns a token that is used to sign in directly
        if (data != null
                && requestCode == 5377
                && resultCode == Activity.RESULT_OK
                && !TextUtils.isEmpty(data.getStringExtra("USER_TOKEN"))) {
            // Read again after the isEmpty check, so in this branch it is a non-empty string.
            val token = data.getStringExtra("USER_TOKEN")
            if (token.isNotEmpty()) {
                presenter.loginView.showLoading(true)

                // The token is saved with this user (id -1, username temporary_user) before the
                // profile request is sent. The reply or the error goes to consumers built on the
                // presenter; the success consumer also holds the token.
                val user = User()
                user.id = "-1"
                user.username = "temporary_user"

                presenter.sessionManager.saveUserWithToken(user, token)

                // The API manager's schedulerTransformer is applied before subscribing.
                presenter.apiManager
                        .apiService
                        .getMyProfile()
                        .compose(presenter.apiManager.schedulerTransformer)
                        .subscribe(presenter.LoginTokenSuccessConsumer(token), presenter.LoginTokenErrorConsumer())
            }
        }

        // Every result reaches the platform handler, including the registration result handled
        // above.
        presenter.platformLoginHandler.handleActivityResult(requestCode, resultCode, data)

        // RESULT_OK from any request disables the controls and RESULT_CANCELED enables them again;
        // any other result code leaves them as they are.
        when (resultCode) {
            Activity.RESULT_OK -> presenter.loginView.setControlsEnabled(false)
            Activity.RESULT_CANCELED -> presenter.loginView.setControlsEnabled(true)
        }
    }

    /**
     * The login button also swaps its background between the enabled and disabled drawables. The
     * three buttons with icons are set through ToastUtils.setSocialButtonState, each with its own
     * drawable.
     */
    override fun setControlsEnabled(enabled: Boolean) {
        loginButton.isEnabled = enabled
        loginButton.setBackgroundResource(if (enabled) R.drawable.general_button else R.drawable.button_disable)
        facebookLoginButton.isEnabled = enabled
        accountEditText.isEnabled = enabled
        passwordEditText.isEnabled = enabled
        cancelText.isEnabled = enabled
        forgetPassword.isEnabled = enabled
        ToastUtils.setSocialButtonState(this, enabled, wechatButton, R.drawable.wechat)
        ToastUtils.setSocialButtonState(this, enabled, weiboButton, R.drawable.weibo)
        ToastUtils.setSocialButtonState(this, enabled, qqButton, R.drawable.qq)
    }

    override fun showLoading(show: Boolean) {
        // Copied into a local so the smart cast holds after the null check, which a mutable field
        // would not allow.
        var indicator = loadingIndicator
        if (indicator == null) {
            indicator = LoadingIndicator(this)
            loadingIndicator = indicator
        }
        indicator.setLoading(show)
    }

    override fun reportLoginFailure(isRegistration: Boolean) {
        // Only records the failed login with the method from the launching intent; the screen
        // stays as it is.
        analytics.trackLogin(false, loginMethod ?: "", isRegistration)
    }

    override fun onLoginSuccess(isRegistration: Boolean) {
        analytics.trackLogin(true, loginMethod ?: "", isRegistration)
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("USER_LOGIN", true)
        // CLEAR_TASK together with NEW_TASK starts home in a fresh task, so this screen and
        // everything under it leave the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        this.finish()
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun hidePasswordKeyboard() {
        // The getter's type is non-null, so the let block always runs once the layout is set.
        passwordEditText?.let {
            ViewUtils.hideKeyboard(it)
        }
    }

    override fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        ToastUtils.showToast(this, message, false)
    }

    override fun prefillCredentials(username: String, password: String) {
        playPopupAnimation(accountEditText)
        accountEditText.setText(username)
        // Handler() binds to the calling thread's looper, here the main thread. The password is
        // set 15 ms after the account, so its popup animation follows the account field's.
        Handler().postDelayed({
            playPopupAnimation(passwordEditText)
            passwordEditText.setText(password)
        }, 15)
    }

    override fun showChinaLoginOptions() {
        // Shows the options layout and animates the facebookLoginButton into view.
        ViewUtils.setVisible(chinaLoginOptionsLayout, true)
        ViewUtils.animateIn(facebookLoginButton, true)
    }

    override fun startUsernameEdit(user: User) {
        val intent = Intent(this, SNSEditUsernameActivity::class.java)
        // The cast throws ClassCastException unless User is Parcelable. The user is passed under
        // SNSEditUsernameActivity.userKey.
        intent.putExtra(SNSEditUsernameActivity.userKey, user as Parcelable)
        startActivity(intent)
    }

    companion object
}
