/*
 * Shows a form dialog whose title, message, button labels and color theme come from fragment
 * arguments, and leaves the rest to subclasses. onCreateView inflates R.layout.form and wraps its
 * views in binding. onViewCreated then fills or hides each text view, wires the buttons and
 * applies the theme before calling setupContent. A button tap or a cancel runs the matching
 * abstract action and then dismisses the dialog, so subclasses only supply onPositiveAction,
 * onNegativeAction and setupContent.
 */
package app.account.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

import app.binding.FormBinding
import app.util.setGone

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView, and reading it earlier throws, so subclasses may use it from
     * onViewCreated onward, including in setupContent.
     */
    lateinit var binding: FormBinding

    /**
     * Cancelling by back press or outside touch counts as the negative choice: onNegativeAction
     * runs before the dialog is dismissed.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onNegativeAction()
        dismiss()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the returned root becomes the dialog content.
        val view = layoutInflater.inflate(R.layout.form, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.input
        // Each required view is looked up in turn, and missingId is advanced just before each
        // lookup. When a lookup returns null, the nesting falls through holding that view's id;
        // for example, a layout without message reports R.id.message.
        val input = ViewBindings.findChildViewById<EditText>(view, R.id.input)
        if (input != null) {
            missingId = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
            if (message != null) {
                missingId = R.id.negativeBtn
                val negativeBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.negativeBtn)
                if (negativeBtn != null) {
                    missingId = R.id.positiveBtn
                    val positiveBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.positiveBtn)
                    if (positiveBtn != null) {
                        missingId = R.id.switchButton
                        val switchButton = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switchButton)
                        if (switchButton != null) {
                            missingId = R.id.switchLayout
                            val switchLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.switchLayout)
                            if (switchLayout != null) {
                                missingId = R.id.switchText
                                val switchText = ViewBindings.findChildViewById<TextView>(view, R.id.switchText)
                                if (switchText != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                    if (title != null) {
                                        // The root is cast to LinearLayout, so the form layout's
                                        // top view must be one.
                                        binding = FormBinding(
                                            view as LinearLayout, input, message, negativeBtn, positiveBtn,
                                            switchButton, switchLayout, switchText, title
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its full resource
        // name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Stored in arguments by ordinal, so reordering these entries changes which theme an existing
     * argument selects.
     */
    enum class Theme {
        RED,
        BLUE,
        MIX
    }

    /**
     * Stretches the dialog window to full width while its height follows the content; skipped when
     * no dialog exists.
     */
    final override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was created without arguments.
        val arguments = requireArguments()
        // getInt returns 0 for a missing key, so no theme means RED, the first entry; an ordinal
        // outside 0..2 throws.
        val theme = Theme.entries[arguments.getInt("theme")]
        val title = arguments.getString("title")
        val message = arguments.getString("message")
        val positiveButtonText = arguments.getString("positive_button_text")
        val negativeButtonText = arguments.getString("negative_button_text")
        // A null string calls setGone on its view instead of showing empty text; the let block
        // yields Unit, so the elvis branch runs only for null.
        title
            ?.let { binding.title.text = it }
            ?: binding.title.setGone()
        message
            ?.let { binding.message.text = it }
            ?: binding.message.setGone()
        // A button gets a click handler only when it has a label; the handler runs the action and
        // then dismisses, matching onCancel for the negative side.
        positiveButtonText?.let {
            binding.positiveBtn.text = it
            binding.positiveBtn.setOnClickListener {
                onPositiveAction()
                dismiss()
            }
        } ?: binding.positiveBtn.setGone()
        negativeButtonText?.let {
            binding.negativeBtn.text = it
            binding.negativeBtn.setOnClickListener {
                onNegativeAction()
                dismiss()
            }
        } ?: binding.negativeBtn.setGone()
        when (theme) {
            Theme.BLUE -> {
                binding.positiveBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.blueLightIconColor
                        )
                    )
                binding.negativeBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.blueLightIconColor
                        )
                    )
                binding.input
                    .backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.blue_5096f3
                )
            }

            Theme.RED -> {
                binding.positiveBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.redLightIconColor
                        )
                    )
                binding.negativeBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.redLightIconColor
                        )
                    )
                binding.input
                    .backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.red_ff5a5f
                )
            }

            // MIX colors the two buttons differently and leaves the input's background tint as the
            // layout set it.
            Theme.MIX -> {
                binding.positiveBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.blueLightIconColor
                        )
                    )
                binding.negativeBtn
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.redLightIconColor
                        )
                    )
            }
        }
        // Runs after all base setup, so a subclass can override any text, visibility or color
        // chosen above.
        setupContent()
    }

    /**
     * Both actions run before dismiss after a button click; onNegativeAction also runs on cancel.
     */
    abstract fun onNegativeAction()
    abstract fun onPositiveAction()
    abstract fun setupContent()
}
