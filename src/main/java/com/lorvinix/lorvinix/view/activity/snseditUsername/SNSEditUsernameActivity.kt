package com.lorvinix.lorvinix.view.activity.snseditUsername

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.callbacks2.SNSEditUsernameEditorActionListener
import app.callbacks2.UiCallbacks
import app.login.UsernamePresenter
import app.presenter2.EventConsumer
import app.snsusername.SNSEditUsernameBaseActivity
import app.ui.DispatchConsumer
import app.ui.listeners.ClickActionListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The last step of a sign-up through a social account: the user keeps or changes the username
 * made from the account. Every edit disables the submit button until the server has accepted the
 * name; submitting an unchanged name goes straight on, a changed one is confirmed in a dialog
 * first. The user comes in the "SNSSignupActivity_user_key" extra; the step ends on the home
 * screen.
 */
@AndroidEntryPoint
class SNSEditUsernameActivity : SNSEditUsernameBaseActivity(), UiCallbacks {

    @Inject
    lateinit var presenter: UsernamePresenter

    lateinit var usernameInput: EditText

    lateinit var submitButton: Button

    lateinit var user: User

    private lateinit var cancelText: TextView

    private lateinit var messageText: TextView

    private var progressBar: ProgressBar? = null

    private val disposables = CompositeDisposable()

    /** The username field, under the name the keyboard's submit action reads it by. */
    val usernameEditText: EditText
        get() = usernameInput

    /** The signed-up user whose name is edited. */
    val snsInfo: User
        get() = user

    /** What happens once the name is settled without a change. */
    val listener = OnUsernameStepListener { openHome() }

    override fun getScreenName() = "SNS edit username"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_edit_username)

        val signedUp = intent.getParcelableExtra<User>(USER_KEY)
        if (signedUp == null) {
            finish()
            return
        }
        user = signedUp
        usernameInput = findViewById(R.id.login_create_account)
        submitButton = findViewById(R.id.login_create_button)
        cancelText = findViewById(R.id.login_create_cancel_text)
        messageText = findViewById(R.id.login_create_message)
        usernameInput.setText(user.username)

        presenter.onAttach()
        val textChanges = RxTextView.textChanges(usernameInput).skipInitialValue()
        disposables.add(textChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchConsumer(this, TEXT_CHANGED)))
        disposables.add(textChanges
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EventConsumer(this, TEXT_SETTLED)))
        usernameInput.setOnEditorActionListener(SNSEditUsernameEditorActionListener(this))
        submitButton.setOnClickListener(ClickActionListener(this, SUBMIT_CLICK))
        cancelText.setOnClickListener { presenter.closeScreen() }
    }

    /** An edit makes the name unchecked again. */
    fun onUsernameTextChanged() {
        submitButton.isEnabled = false
    }

    /** An unchanged name goes on as it is; a changed one is confirmed first. */
    fun submitUsername(username: String, user: User) {
        if (username == user.username) {
            listener.onUsernameUnchanged()
        } else {
            updateUsername(username, user)
        }
    }

    /** Asks whether to take [username]; on yes the presenter changes the name. */
    fun updateUsername(username: String, user: User) {
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_login)
                .setMessage(getString(R.string.login_dialog_confirm, username))
                .setPositiveButton(R.string.dialog_check) { _, _ -> presenter.changeUsername(username, user) }
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /** The name is free: it may be submitted. */
    override fun onUsernameValidated() {
        messageText.visibility = View.GONE
        submitButton.isEnabled = true
    }

    /** The name was changed on the server; the step is done. */
    override fun onUsernameChanged(user: User) {
        setLoading(false)
        openHome()
    }

    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("USER_LOGIN", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            submitButton.isEnabled = false
            if (progressBar == null) {
                progressBar = ProgressBar(this).also {
                    addContentView(it, android.widget.FrameLayout.LayoutParams(
                            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                            android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                            android.view.Gravity.CENTER))
                }
            }
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    override fun showError(message: String?) {
        messageText.text = message
        messageText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The rejected name is the user's own: there is no error to show. */
    override fun onRetry() {
        messageText.visibility = View.GONE
    }

    /**
     * Besides the activity's own resume, the presenter resumes the input after a check of the
     * user's own name: the name may be submitted again.
     */
    public override fun onResume() {
        super.onResume()
        if (::submitButton.isInitialized) {
            submitButton.isEnabled = true
        }
    }

    /** The user keeps the current name. */
    override fun onCancel() {
        listener.onUsernameUnchanged()
    }

    /** A request ended without a change; the name stays unchecked. */
    override fun onComplete() {
        setLoading(false)
        submitButton.isEnabled = false
    }

    override fun onDestroy() {
        disposables.clear()
        if (::user.isInitialized) {
            presenter.onDetach()
        }
        super.onDestroy()
    }

    /** Told when the username step ends with the name unchanged. */
    fun interface OnUsernameStepListener {
        fun onUsernameUnchanged()
    }

    companion object {
        const val USER_KEY = "SNSSignupActivity_user_key"

        /** The kinds of the shared consumers and listeners that call back into this screen. */
        private const val TEXT_CHANGED = 100
        private const val TEXT_SETTLED = 100
        private const val SUBMIT_CLICK = 21

        /** Read by the keyboard's submit action; it marks no state. */
        @JvmField
        val initMarker = 0
    }
}
