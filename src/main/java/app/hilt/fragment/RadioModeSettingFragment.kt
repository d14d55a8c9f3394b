/*
 * Settings screen with a toolbar and one switch for radio mode, backed by an injected
 * RadioModePresenter. onCreateView inflates fragment_radio_mode, checks that the required child
 * views exist and stores the binding. onViewCreated then uses that binding to set the toolbar
 * title, the status bar padding and the click listeners. Loading runs on every fragment start, and
 * setRadioModeChecked, from RadioModeView, writes a value into the switch. The presenter is
 * detached when the view is destroyed.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ToolbarContainerBinding
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.TaggedViewClickListener
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentRadioModeBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RadioModeSettingFragment : HiltFragment(), RadioModeView {

    @Inject
    lateinit var presenter: radio.RadioModePresenter

    /**
     * Assigned in onCreateView. Every other method here reads it, so they have to run after that
     * assignment.
     */
    var binding: FragmentRadioModeBinding by LifecycleAwareViewBinding(null)

    override fun getScreenName(): String
        = "Radio setting"

    override fun onFragmentStart() {
        presenter.loadRadioMode()
    }

    override fun setRadioModeChecked(isChecked: Boolean) {
        // Goes through the binding, so it only works while the fragment's view exists.
        binding.switchView.switchBtn.isChecked = isChecked
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        containerView: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_radio_mode, containerView, false)
        // The id of the first required child view that is missing
        var missingId = R.id.textView
        // textView is only checked for presence; the binding does not keep it.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
            missingId = R.id.switchView
            val switchView = ViewBindings.findChildViewById<EditingInputSwitch>(view, R.id.switchView)
            if (switchView != null) {
                missingId = R.id.headerView
                // headerView is bound as an included toolbar layout through
                // ToolbarContainerBinding.bind.
                val switchInclude = ViewBindings.findChildViewById<View>(view, R.id.headerView)
                if (switchInclude != null) {
                    // The cast requires the layout's root to be a LinearLayout.
                    binding = FragmentRadioModeBinding(
                        view as LinearLayout,
                        switchView,
                        ToolbarContainerBinding.bind(switchInclude)
                    )
                    return binding.root
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        // The presenter is detached before the superclass handles view destruction.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.switchInclude.includedBinding.toolbar.title = getString(R.string.screen_setting_radio_mode)
        // The padding goes on the header's root rather than on the whole screen.
        baseActivity.applyStatusBarPadding(
            binding.switchInclude.root
        )
        binding.switchInclude.includedBinding.toolbar.setNavigationOnClickListener(
            TaggedViewClickListener(this, 6)
        )

        // The listener is attached to the whole switch view, not only to its inner switch button.
        binding.switchView.setOnClickListener(
            ClickDispatcher(this, 8)
        )
    }

    companion object
}
