/*
 * Builds the notification settings screen by binding its layout by hand in onCreateView. Then
 * onViewCreated titles the toolbar, pads the header and wires the clicks. The order matters:
 * onViewCreated reads binding, which is only set once onCreateView has found every required child.
 * Back navigation, the name input and the email input each hand this fragment to a different
 * dispatcher class together with a numeric code.
 */
package app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import app.binding.FragmentNotificationSettingBinding
import app.binding.ToolbarContainerBinding
import app.callbacks.ViewClickHandler2
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.util.applyStatusBarPadding

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputIcon

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingFragment : NotificationSettingFragmentBase() {

    private var binding: FragmentNotificationSettingBinding by LifecycleAwareViewBinding(null)

    override fun getScreenName() = "Notification setting"
    override fun onFragmentStart() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        val view = inflater.inflate(R.layout.fragment_notification_setting, container, false)
        // Tracks which child view is missing for the error message
        var missingId = R.id.notificationSettingNameInput
        val nameInput = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.notificationSettingNameInput)
        if (nameInput != null) {
            missingId = R.id.emailInput
            val emailInput = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.emailInput)
            if (emailInput != null) {
                missingId = R.id.headerView
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.headerView)
                // The binding is built only when all three children are found. The first lookup to
                // fail leaves missingId on its id and falls through to the throw.
                if (headerView != null) {
                    // The header is bound as its own toolbar container layout, which gives access
                    // to header.toolbar below.
                    val header = ToolbarContainerBinding.bind(headerView)
                    // The root is cast to LinearLayout, so the layout's root view must be one.
                    binding = FragmentNotificationSettingBinding(view as LinearLayout, nameInput, emailInput, header)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateView has returned binding.root, so binding is already assigned.
        with (binding) {
            header.toolbar.root.setTitle(getString(R.string.profile_action_notification))
            baseActivity.applyStatusBarPadding(header.root)
            // The three click targets use different dispatcher types, each with a code that picks
            // the action for this fragment.
            header.toolbar.root.setNavigationOnClickListener(ViewClickHandler2(this@NotificationSettingFragment, ViewClickHandler2.HANDLER_NOTIFICATION_SETTING_BACK))
            nameInput.setOnClickListener(DispatchClickListener(this@NotificationSettingFragment, 4))
            emailInput.setOnClickListener(ClickDispatcher2(this@NotificationSettingFragment, 3))
        }
    }

    companion object
}
