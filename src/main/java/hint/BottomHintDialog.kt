/*
 * Shows a bottom-sheet hint whose icon, title, message and optional action text travel as fragment
 * arguments built by newInstance. onCreateView inflates the layout into the binding. onViewCreated
 * then fills the views from those arguments, sets the click handlers and attaches
 * bottomSheetCallback to the sheet's behavior. When the sheet is hidden, the callback goes from
 * listener through its detector to that detector's listener, fires onChaosTriggered and dismisses
 * the dialog.
 */
package hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.callbacks.ViewClickHandler
import app.click.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ConstraintImageBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.DialogBottomHintBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import app.hintdialog.ChaosConditionDetector
import app.hintdialog.ChaosDetectorBridge
import app.util.setVisibleState

class BottomHintDialog : BottomSheetDialogFragment() {

    var binding by LifecycleAwareViewBinding<DialogBottomHintBinding>(null)

    interface Listener {
    }

    /**
     * Read only when the sheet becomes hidden. It must be a ChaosDetectorBridge for the cast there
     * to succeed; if it is null, the notification is skipped.
     */
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is built, so that the hint theme applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_Hint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout and binds its required body view by hand
        val root = inflater.inflate(R.layout.dialog_bottom_hint, container, false)
        // A missing banner view throws an exception naming the resource, instead of leaving the
        // body unbound.
        val bodyView = ViewBindings.findChildViewById<View>(root, R.id.banner)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.banner))
        // The layout root must be a LinearLayoutCompat, or this cast throws.
        binding = DialogBottomHintBinding(root as LinearLayoutCompat, ConstraintImageBinding.bind(bodyView))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as? View)?.let {
            // The parent is the sheet container. With no parent view, no callback is added and
            // hiding the sheet notifies nobody.
            BottomSheetBehavior.from(it).addBottomSheetCallback(bottomSheetCallback)
        }

        val title = arguments?.getString(ARG_TITLE)
        val message = arguments?.getString(ARG_MESSAGE)
        val actionText = arguments?.getString(ARG_ACTION_TEXT)
        val iconRes = arguments?.getInt(ARG_ICON_RES)

        // The title argument fills the subtitle view, and the message fills the title view.
        binding.body.subtitle.text = title
        binding.body.title.text = message

        (if (actionText != null) true else null)?.let {
            binding.body.executeButton.text = actionText
        }

        // A null action text, which newInstance allows, passes false here and leaves the button
        // text unchanged.
        binding.body.executeButton.setVisibleState(if (actionText != null) true else false)

        // getInt yields 0 for a missing key, so this is null only when the fragment has no
        // arguments at all.
        iconRes?.let {
            binding.body.badge.setImageResource(it)
        }

        binding.body.executeButton.setOnClickListener(ActionClickListener(this, 7))
        binding.body.icon.setOnClickListener(ViewClickHandler(this, 4))
    }

    companion object HintDialogFactory {

        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_ACTION_TEXT = "arg_action_text"
        private const val ARG_ICON_RES = "arg_icon_res"

        fun newInstance(@DrawableRes iconRes: Int, title: String, message: String, actionText: String?): BottomHintDialog =
            BottomHintDialog().apply {
                val args = bundleOf(
                    ARG_TITLE to title,
                    ARG_MESSAGE to message,
                    ARG_ACTION_TEXT to actionText,
                    ARG_ICON_RES to iconRes
                )
                arguments = args
            }
    }

    /**
     * Created with the fragment and attached in onViewCreated; only the hidden state is handled.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // The listener is expected to be a bridge to the condition detector
                listener?.let { bridge ->
                    (bridge as ChaosDetectorBridge).detector?.let { detector ->
                        (detector as ChaosConditionDetector).listener?.let { chaosListener ->
                            chaosListener.onChaosTriggered()
                        }
                    }
                }
                dismiss()
            }
        }
    }
}
