/*
 * Shows the widget tutorial screen. onCreateView inflates the layout and builds the binding by
 * hand after checking that its required children exist. onViewCreated then titles the included
 * toolbar and wires its back arrow to pop the back stack. The binding can be used only after
 * onCreateView has succeeded.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentWidgetTutorialBinding
import app.binding.ToolbarContainerBinding
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetTutorialFragment : InjectableWidgetTutorialFragment() {

    /**
     * The delegate ties the binding to the view lifecycle, and it is assigned only inside
     * onCreateView.
     */
    var binding: FragmentWidgetTutorialBinding by LifecycleAwareViewBinding<FragmentWidgetTutorialBinding>(null)
        private set

    override fun getScreenName(): String = "Widget setting"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_widget_tutorial, container, false)
        // Both required children must exist, otherwise report the first missing id
        var missingId = R.id.subtitleView
        if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitleView) != null) {
            // missingId is advanced before the header lookup, so a missing subtitle reports
            // subtitleView and a missing header reports headerView.
            missingId = R.id.headerView
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.headerView)
            if (toolbarView != null) {
                // The root must be a LinearLayout, and the header view is bound as a
                // ToolbarContainerBinding.
                binding = FragmentWidgetTutorialBinding(view as LinearLayout, ToolbarContainerBinding.bind(toolbarView))
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.switchInclude.header.root.title = getString(R.string.widget_tutorial_title)

        // The status bar padding goes on the toolbar container so that the header clears the
        // status bar.
        applyStatusBarPadding(baseActivity, binding.switchInclude.root)
        binding.switchInclude.header.root.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onFragmentStart() {
    }

    companion object
}
