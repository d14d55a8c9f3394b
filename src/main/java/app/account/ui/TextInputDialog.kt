/*
 * A dialog with one text field. Builder packs the options into arguments, and onViewCreated reads
 * back the hint, the empty-input flag and the default text. InputWatcher keeps the positive button
 * disabled while the field is empty, unless empty input is allowed. Confirming hands the text to
 * the callback. The watcher is added in onViewCreated and removed in onDismiss.
 */
package app.account.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import android.text.Editable
import android.text.TextWatcher
import app.util.setVisible

class TextInputDialog : BaseDialogFragment() {

    var callback: Callback? = null

    /**
     * A dialog re-created by the system has lost its callback, so it is closed rather than shown
     * with buttons that invoke nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    /**
     * Set in onViewCreated; onDismiss removes this same instance.
     */
    private lateinit var watcher: InputWatcher

    override fun setupContent() {
        binding.title.gravity = Gravity.START
        binding.input.setVisible()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The watcher is detached before the base class handles the dismissal.
        binding.input.removeTextChangedListener(watcher)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = requireArguments()
        val hintText = arg.getString(ARG_HINT_TEXT)
        val acceptEmptyInput = arg.getBoolean(ARG_ACCEPT_EMPTY_INPUT)
        val defaultInput = arg.getString(ARG_DEFAULT_INPUT)

        watcher = InputWatcher(acceptEmptyInput, this)
        // Added before setText, so putting in the default text already runs the watcher once.
        binding.input.addTextChangedListener(watcher)
        binding.input.setText(defaultInput)
        // Without a hint argument, the field keeps the hint from the layout.
        if (hintText != null)
            binding.input.hint = hintText

        if (!acceptEmptyInput)
            // Sets the initial state: a missing or empty default leaves the button disabled.
            binding.positiveBtn.isEnabled = !defaultInput.isNullOrEmpty()
    }

    override fun onPositiveAction() {
        callback?.onConfirm(binding.input.text.toString())
    }

    override fun onNegativeAction() {
        callback?.onCancel()
    }

    private class InputWatcher(private val allowEmpty: Boolean, private val dialog: TextInputDialog) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // When empty input is allowed, the button is left as it is.
            if (allowEmpty) return
            dialog.binding.positiveBtn.isEnabled = !s.isNullOrEmpty()
        }
    }

    interface Callback {
        fun onConfirm(inputText: String)

        fun onCancel()
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, private val fragmentManager: FragmentManager) {
        var theme = Theme.BLUE
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var defaultInput: String? = null

        var onInput: (String) -> Unit = {}
        var onPositive: () -> Unit = {}

        fun show() {
            TextInputDialog().apply {
                arguments = Bundle().apply {
                    putInt("theme", this@Builder.theme.ordinal)
                    // Always false, so a dialog from this builder needs some text before it can be
                    // confirmed.
                    putBoolean(ARG_ACCEPT_EMPTY_INPUT, false)
                    title?.let { putString("title", title) }
                    message?.let { putString("message", message) }
                    positiveText?.let { putString("positive_button_text", positiveText) }
                    negativeText?.let { putString("negative_button_text", negativeText) }
                    defaultInput?.let { putString(ARG_DEFAULT_INPUT, defaultInput) }
                }
                // Assigned before show, so onCreate finds a callback and keeps the dialog.
                callback = object : Callback {
                    override fun onConfirm(inputText: String) = onInput(inputText)

                    override fun onCancel() = onPositive()
                }
            }.let { it.show(fragmentManager, it.toString()) }
        }
    }

    companion object {
        private const val ARG_HINT_TEXT = "hint"
        private const val ARG_ACCEPT_EMPTY_INPUT = "accept_empty_input"
        private const val ARG_DEFAULT_INPUT = "default_input"
    }
}
