/*
 * Shows a bottom sheet with an explanation layout whose single action button closes it. The view
 * binding is built by hand in onCreateView and read again in onViewCreated, which runs afterwards.
 */
package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentVerticalCoverExplanationBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings

class VerticalCoverExplanationSheet : BottomSheetDialogFragment() {

    /**
     * Must be assigned in onCreateView before onViewCreated reads it to attach the click listener.
     */
    private var binding: FragmentVerticalCoverExplanationBinding by LifecycleAwareViewBinding(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before the dialog is created, for the bottom-sheet theme
        // to apply to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_vertical_cover_explanation, container, false)
        // A missing action_button fails at once with a NullPointerException naming the resource.
        // The cast of the root to LinearLayout likewise throws if the layout's root is another
        // view type.
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.action_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.action_button))
            )
        binding = FragmentVerticalCoverExplanationBinding(view as LinearLayout, actionButton)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            dismiss()
        }
    }

    companion object
}
