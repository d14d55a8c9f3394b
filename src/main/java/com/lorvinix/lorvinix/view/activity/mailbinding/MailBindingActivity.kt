/*
 * Shows an email form and, on a callback, swaps it for a sent-confirmation group. onCreate
 * inflates the layout by hand and looks up each required child with ViewBindings; a missing id
 * throws a NullPointerException naming the resource. It wraps the views in EditAccountBinding
 * inside CoordinatorFooterBinding. The three PlaybackCallbacks overrides change that binding's
 * views: they load the avatar, show an error hint, or cross-fade the form into the confirmation.
 * The injected presenter is attached at the end of onCreate, once binding is assigned, and
 * detached in onDestroy.
 */
package com.lorvinix.lorvinix.view.activity.mailbinding

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import app.hilt.activity6.HiltActivity
import app.hilt.activity6.PlaybackCallbacks
import app.presenter2.EmailRegistrationContract
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import app.binding.CoordinatorFooterBinding
import app.binding.CoordinatorTabBinding
import app.binding.EditAccountBinding
import app.binding.ToolbarContainerBinding
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.EditingInput

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MailBindingActivity: HiltActivity(), PlaybackCallbacks {

    /**
     * Hilt injects this during super.onCreate, so it can be used only after that call.
     */
    @Inject lateinit var presenter: EmailRegistrationContract
    /**
     * Assigned in onCreate and read by every callback and click handler, so a call that arrives
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorFooterBinding

    /**
     * Treats the string as an image URI and hands it to the Fresco drawee that shows the avatar.
     */
    override fun onTrackError(image: String) {
        binding.footerBinding.avatarImage.setImageURI(image)
    }

    override fun onTrackStopped() {
        // Cross-fade. The fade-out runs on editMailViewGroup, and its start hook makes
        // sendSuccessViewGroup visible and fades it in. editMailViewGroup is set gone only when
        // the fade-out ends, so both groups stay on screen while the animations run.
        val hideAnimation = AnimationUtils.loadAnimation(this, R.anim.fast_alpha_fade_out)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.footerBinding.sendSuccessViewGroup.setVisible()
                val showAnimation = AnimationUtils.loadAnimation(this@MailBindingActivity, R.anim.fast_alpha_fade_in)
                binding.footerBinding.sendSuccessViewGroup.startAnimation(showAnimation)
            }
            override fun onAnimationEnd(animation: Animation?) {
                // Gone rather than invisible, so the form stops taking layout space once the
                // confirmation shows.
                binding.footerBinding.editMailViewGroup.setGone()
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.footerBinding.editMailViewGroup.startAnimation(hideAnimation)
    }

    /**
     * A repeat call only replaces the text; nothing in this class hides the hint again, including
     * the edit button's handler.
     */
    override fun onTrackChanged(message: String) {
        binding.footerBinding.errorHint.setVisible()
        binding.footerBinding.errorHint.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false, so the root stays detached until
        // setContentView below.
        val rootView = layoutInflater.inflate(R.layout.activity_mail_binding, null, false)
        // Each lookup searches the subtree of the given parent. A null result means the layout
        // lacks that id, and onCreate aborts with missingView's exception.
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.mail_binding_content)
            ?: throw missingView(rootView, R.id.mail_binding_content)
        val backButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.back_button)
            ?: throw missingView(contentView, R.id.back_button)
        val emailInput = ViewBindings.findChildViewById<EditingInput>(contentView, R.id.email_input)
            ?: throw missingView(contentView, R.id.email_input)
        val nextButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.next_button)
            ?: throw missingView(contentView, R.id.next_button)
        val editMailViewGroup = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.edit_mail_view_group)
            ?: throw missingView(contentView, R.id.edit_mail_view_group)
        val errorHint = ViewBindings.findChildViewById<TextView>(contentView, R.id.error_hint)
            ?: throw missingView(contentView, R.id.error_hint)
        // This cast is unchecked: if the content view is not a ConstraintLayout, it throws
        // ClassCastException.
        val contentLayout = contentView as ConstraintLayout
        val sendSuccessText = ViewBindings.findChildViewById<TextView>(contentView, R.id.send_success_text)
            ?: throw missingView(contentView, R.id.send_success_text)
        val sendSuccessViewGroup = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.send_success_view_group)
            ?: throw missingView(contentView, R.id.send_success_view_group)
        val toolbarView = ViewBindings.findChildViewById<View>(contentView, R.id.toolbar_layout)
            ?: throw missingView(contentView, R.id.toolbar_layout)
        // The toolbar sub-layout gets its own generated binding, which is later reached as
        // includedToolbar.toolbar.toolbar.
        val includedToolbar = ToolbarContainerBinding.bind(toolbarView)
        val editButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.edit_button)
            ?: throw missingView(contentView, R.id.edit_button)
        val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(contentView, R.id.avatar_image)
            ?: throw missingView(contentView, R.id.avatar_image)
        // Argument order must match EditAccountBinding's constructor. Same-typed views (three
        // MaterialButtons, two TextViews, two LinearLayouts) would still compile if swapped, but
        // they would be wired to the wrong widgets.
        val footerBinding = EditAccountBinding(contentLayout, backButton, emailInput, nextButton, editMailViewGroup,
            errorHint, sendSuccessText, sendSuccessViewGroup, includedToolbar, editButton, avatarImage)
        val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.coordinator_tab)
            ?: throw missingView(rootView, R.id.coordinator_tab)
        // Binding checks that the tab view's children exist; the returned object is not stored.
        CoordinatorTabBinding.bind(tabView)
        val layout = rootView as CoordinatorLayout
        binding = CoordinatorFooterBinding(layout, footerBinding)
        setContentView(layout)

        // Status-bar padding, the title and the back-arrow handler all go on the innermost toolbar
        // view.
        binding.footerBinding.includedToolbar.toolbar.toolbar.run {
            applyStatusBarPadding(this@MailBindingActivity, this)
            title = getString(R.string.title_verify_email)
            setNavigationOnClickListener(::onToolbarBack)
        }

        binding.footerBinding.editButton.setOnClickListener(::onEditEmail)
        binding.footerBinding.backButton.setOnClickListener(::onButtonBack)
        binding.footerBinding.nextButton.setOnClickListener(::onResendMail)
        // Called last so that binding is assigned before the presenter can reach the callbacks
        // above.
        presenter.onAttach()
    }

    /** The toolbar's back arrow leaves the screen. */
    private fun onToolbarBack(view: View) = ClickRouter(this, 13).onClick(view)

    /** The edit button of the sent state brings the address form back. */
    private fun onEditEmail(view: View) {
        // Swaps back at once, with no animation; the email input is not touched, so it keeps its
        // text.
        binding.footerBinding.sendSuccessViewGroup.setGone()
        binding.footerBinding.editMailViewGroup.setVisible()
    }

    /** The back button of the sent state reports success and leaves. */
    private fun onButtonBack(view: View) = ActionClickListener(this, 20).onClick(view)

    /** The next button sends the verification mail to the typed address. */
    private fun onResendMail(view: View) = ClickRouter2(this, 18).onClick(view)

    /**
     * Returns the exception instead of throwing it, so callers can use it after ?: throw.
     * getResourceName gives the full package:type/name form in the message.
     */
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * Detaches after super.onDestroy; CreatePlaylistActivity uses the opposite order.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun getScreenName(): String {
        return "Verify email"
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
