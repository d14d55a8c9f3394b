/*
 * Lets the user submit an email address to the presenter and, when told to, plays an animation
 * that swaps the edit form for a sent confirmation. Views are looked up through getters on every
 * access. Each of the three buttons gets a separate instance of one listener class, told apart by
 * an action code: 0 submits, 1 completes with RESULT_OK, 2 leaves without a result. The presenter
 * is attached after the layout is set and detached in onDestroy.
 */
package com.lorvinix.lorvinix.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import app.main.core.presenter.MailPresenter
import app.ui.BaseActivity
import app.main.core.ui.MailBindingView
import app.main.core.util.view.ViewUtils
import app.shared.common.extensions.android.AndroidUtils

import com.lorvinix.lorvinix.R
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView


/**
 * For binding an email address to the account.
 */
class MailBindingActivity : BaseActivity(), MailBindingView {
    /**
     * Each getter calls findViewById on every access, so these work only after setContentView in
     * onCreate.
     */
    private val userAvatar: SimpleDraweeView get() = findViewById(R.id.userAvatar)
    val errorHint: TextView get() = findViewById(R.id.errorHint)
    private val sendSuccessViewGroup: LinearLayout get() = findViewById(R.id.sendSuccessViewGroup)
    private val editMailViewGroup: LinearLayout get() = findViewById(R.id.editMailViewGroup)
    private val mailBindingContent: LinearLayout get() = findViewById(R.id.mailBindingContent)
    private val updateMailButton: View get() = findViewById(R.id.updateMailButton)
    private val completeButton: View get() = findViewById(R.id.completeButton)
    private val editMailCancel: View get() = findViewById(R.id.editMailCancel)
    private val editMail: EditText get() = findViewById(R.id.editMail)
    private val sendSuccessMessage: TextView get() = findViewById(R.id.sendSuccessMessage)


    /**
     * Lateinit and used in onCreate, so it must be set before onCreate runs.
     */
    lateinit var presenter: MailPresenter<MailBindingView>

    override fun showAvatar(image: String) {
        userAvatar.setImageURI(image)
    }

    /**
     * The hint stays visible until a later non-empty submit hides it.
     */
    override fun showError(message: String) {
        ViewUtils.show(errorHint)
        errorHint.text = message
    }

    /**
     * The confirmation slides in; when its animation starts, the group becomes visible and the
     * edit form plays set_behind, and when it ends, the form is hidden.
     */
    override fun showSendSuccessAnimation() {
        val successAnim = AnimationUtils.loadAnimation(this, R.anim.activity_right_in)
        successAnim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                ViewUtils.show(sendSuccessViewGroup)
                editMailViewGroup.startAnimation(AnimationUtils.loadAnimation(
                        this@MailBindingActivity, R.anim.set_behind))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.hide(editMailViewGroup)
            }

        })

        sendSuccessViewGroup.startAnimation(successAnim)
    }

    override fun getScreenTitle(): String = "Verify email"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_mail_binding)
        // Pads the content so it sits below the status bar.
        AndroidUtils.fitStatusBarPadding(this, mailBindingContent)
        updateMailButton.setOnClickListener(ButtonClickListener(0, this))
        completeButton.setOnClickListener(ButtonClickListener(1, this))
        editMailCancel.setOnClickListener(ButtonClickListener(2, this))
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Action codes: 0 update mail, 1 complete, 2 cancel.
     */
    class ButtonClickListener(val action: Int, val activity: MailBindingActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            when (action) {
                0 -> {
                    // Empty input is ignored with no error shown.
                    if (activity.editMail.text.isNotEmpty()) {
                        ViewUtils.hide(activity.errorHint)
                        activity.presenter.updateMail(activity.editMail.text.toString())
                        // The confirmation text is filled right away from the entered address,
                        // before the presenter reports anything.
                        activity.sendSuccessMessage.text = activity.getString(
                                R.string.account_mail_verification_send_message, activity.editMail.text.toString())
                    }
                }
                1 -> {
                    // HybridWebViewActivity treats this RESULT_OK for request 3434 as a reason to
                    // reload its page.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                2 -> {
                    // Finishing without setResult gives the caller RESULT_CANCELED, which sends
                    // HybridWebViewActivity to its cancel branch.
                    activity.finish()
                }
            }
        }
    }
}
