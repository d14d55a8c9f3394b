/*
 * Shows a bottom sheet with an explanation layout and one button that closes the sheet. The
 * binding is built by hand in onCreateView: the layout is inflated, its actionIcon view is looked
 * up, and both are wrapped in the binding class. onViewCreated then reads that binding to attach
 * the click handler.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentHorizontalCoverExplanationBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding

class CoverExplanationSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run first.
     */
    private var binding: FragmentHorizontalCoverExplanationBinding by LifecycleAwareViewBinding(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate rather than later in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_Hint)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_horizontal_cover_explanation, container, false)
        // Fails fast with the view's full resource name if the layout lacks actionIcon, so the
        // binding never holds a null button.
        val button: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(view, R.id.actionIcon)
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.actionIcon)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        this.binding = FragmentHorizontalCoverExplanationBinding(view as LinearLayout, button)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the button only closes the sheet; no result is sent back.
        binding.button.setOnClickListener { dismiss() }
    }

    companion object
}
