/*
 * Builds and shows a confirmation dialog on top of BaseDialogFragment. Builder collects resolved
 * strings, a theme and two listener lambdas. show() writes the texts and the theme ordinal into
 * the argument keys that onViewCreated reads, and wraps the lambdas in a ButtonCallback held in a
 * field. Button taps and cancel then reach onPositiveAction or onNegativeAction, which forward to
 * that callback.
 */
package app.account.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import com.lorvinix.lorvinix.R

import app.util.setGone

class ConfirmDialogFragment : BaseDialogFragment() {
    interface ButtonCallback {
        fun onPositive()
        fun onNegative()
    }

    /**
     * Held only in a field, not in arguments, so a fragment re-created by the system has a null
     * callback; onCreate then closes it rather than show buttons that invoke nothing.
     */
    var callback: ButtonCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onPositiveAction() {
        callback?.onPositive()
    }

    override fun onNegativeAction() {
        callback?.onNegative()
    }

    /**
     * Centers the title and calls setGone on the form's text input, leaving title, message and
     * buttons.
     */
    override fun setupContent() {
        binding.title.gravity = Gravity.CENTER
        binding.input.setGone()
    }

    class Builder(
        private val context: Context,
        private val fragmentManager: FragmentManager
    ) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        /**
         * Defaults are the BLUE theme and listeners that do nothing; a button whose setter is
         * never called has no label and is hidden.
         */
        private var theme = Theme.BLUE
        private var positiveListener: () -> Any? = {}
        private var negativeListener: () -> Any? = {}

        fun setMessage(@StringRes stringId: Int) {
            message = context.getString(stringId)
        }

        /** For a message already built as text. */
        fun setMessage(message: String) {
            this.message = message
        }

        fun setTitle(@StringRes stringId: Int) {
            title = context.getString(stringId)
        }

        fun setTheme(theme: Theme) {
            this.theme = theme
        }

        /**
         * The negative button always gets the cancel string as its label; only its listener is
         * chosen.
         */
        fun setNegativeButton(listener: () -> Any?) {
            negativeButtonText = context.getString(R.string.cancel)
            negativeListener = listener
        }

        fun setPositiveButton(@StringRes stringResId: Int, listener: () -> Any?) {
            positiveButtonText = context.getString(stringResId)
            positiveListener = listener
        }

        fun show() {
            val dialog = ConfirmDialogFragment()
            val bundle = Bundle()
            // Texts left null are not put, so getString yields null for them and the matching view
            // is hidden.
            bundle.putInt("theme", theme.ordinal)
            title?.let {
                bundle.putString("title", it)
            }
            message?.let {
                bundle.putString("message", it)
            }
            positiveButtonText?.let {
                bundle.putString("positive_button_text", it)
            }
            negativeButtonText?.let {
                bundle.putString("negative_button_text", it)
            }
            dialog.arguments = bundle
            dialog.callback = object : ButtonCallback {
                override fun onPositive() {
                    positiveListener.invoke()
                }

                override fun onNegative() {
                    negativeListener.invoke()
                }
            }
            // Shown under a tag made from this instance's toString; nothing here checks for a
            // dialog already showing.
            dialog.show(fragmentManager, dialog.toString())
        }
    }
}
