/*
 * A confirmation dialog with a title, a message and one labelled switch. Builder packs the options
 * into the fragment's arguments; the switch label uses its own key, and the other keys are shared
 * with BaseDialogFragment. Builder also wires a callback to its lambdas. The positive action
 * reports the switch's state at tap time, and the negative action reports a cancel. The callback
 * lives only in memory, which is why onCreate checks it.
 */
package app.account.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.lorvinix.lorvinix.R
import app.util.setVisible

class SwitchDialog : BaseDialogFragment() {

    /**
     * Set by Builder.show after construction and before show; it is not part of the saved
     * arguments.
     */
    var callback: Callback? = null

    /**
     * A dialog re-created by the system has lost its callback, so it is closed rather than shown
     * with buttons that invoke nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun setupContent() {
        // The title is aligned to the start edge instead of the base layout's alignment.
        binding.title.gravity = Gravity.START
        binding.switchGroup.setVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = requireArguments()
        // Null when setSwitchTitle was never called; TextView shows a null text as empty.
        val switchTitle = arg.getString(ARG_SWITCH_TITLE)

        binding.switchTitle.text = switchTitle

    }

    override fun onPositiveAction() {
        // Reads the switch at the moment of the tap.
        callback?.onConfirm(binding.switchControl.isChecked)
    }

    override fun onNegativeAction() {
        callback?.onCancel()
    }

    interface Callback {
        fun onConfirm(isChecked: Boolean)

        fun onCancel()
    }

    /**
     * The setters called without a text each store a fixed string resource. Options left unset
     * are simply absent from the Bundle.
     */
    class Builder(private val context: Context, private val fragmentManager: FragmentManager) {
        private var theme = Theme.BLUE
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var switchTitle: String? = null

        /**
         * No-op defaults, so show works even if a button setter was never called.
         */
        private var onPositive: (Boolean) -> Unit = {}
        private var onNegative: () -> Unit = {}

        fun setTheme(theme: Theme) = apply {
            this.theme = theme
        }

        /**
         * The default is looked up at call time, from the builder's context.
         */
        fun setTitle(title: String = context.getString(R.string.dlg_title_sp_login_required)) = apply {
            this.title = title
        }

        fun setMessage(message: String = context.getString(R.string.dlg_msg_sp_login_required)) = apply {
            this.message = message
        }

        fun setNegativeButton(listener: () -> Unit) = apply {
            // Only the listener varies; the cancel label is always the same resource.
            negativeText = context.getString(R.string.dlg_btn_cancel)
            onNegative = listener
        }

        /**
         * Without a text, the button reuses the login-required title string as its label.
         */
        fun setPositiveButton(text: String = context.getString(R.string.dlg_title_sp_login_required), listener: (Boolean) -> Unit) = apply {
            positiveText = text
            onPositive = listener
        }

        fun setSwitchTitle(switchTitle: String = context.getString(R.string.dlg_title_streaming_services)) = apply {
            this.switchTitle = switchTitle
        }

        /**
         * Asks to block a user: its switch asks whether to delete the user's comments too, and
         * [onBlock] gets that answer.
         */
        fun setBlockUser(onBlock: (Boolean) -> Unit) = setTitle(context.getString(R.string.general_block_user))
            .setMessage(context.getString(R.string.blocked_users_header))
            .setSwitchTitle(context.getString(R.string.block_user_delete_comments))
            .setPositiveButton(context.getString(R.string.text_block), onBlock)

        fun show() {
            val dialog = SwitchDialog().apply {
                arguments = Bundle().apply {
                    // The theme is stored as its ordinal, not by name.
                    putInt("theme", this@Builder.theme.ordinal)
                    title?.let { putString("title", title) }
                    message?.let { putString("message", message) }
                    positiveText?.let { putString("positive_button_text", positiveText) }
                    negativeText?.let { putString("negative_button_text", negativeText) }
                    switchTitle?.let { putString(ARG_SWITCH_TITLE, switchTitle) }
                }
            }
            dialog.apply {
                // Set after the arguments and before show, so onCreate sees a callback and the
                // dialog stays open.
                callback = object : Callback {
                    override fun onConfirm(isChecked: Boolean) = onPositive(isChecked)

                    override fun onCancel() = onNegative()
                }
            }.show(fragmentManager, dialog.toString())
        }
    }

    companion object {
        /**
         * The one key shared by show and onViewCreated for the switch label.
         */
        private const val ARG_SWITCH_TITLE = "arg_switch_title"
    }
}
