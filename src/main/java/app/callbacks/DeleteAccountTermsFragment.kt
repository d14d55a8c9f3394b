/*
 * Shows the terms step of account deletion: a LinearLayout root with one EditingInputIcon. When
 * attached, it takes its parent fragment as a MessageView if the parent implements it. The icon's
 * click goes through DispatchClickListener with id 2, and becoming visible again asks the parent
 * to show the unsubscribe hint. Unlike the success screen, nothing is sent to the parent when the
 * view is first created, only on later visibility changes.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentDeleteAccountTermsBinding
import app.ui.listeners.DispatchClickListener
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.EditingInputIcon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountTermsFragment : HiltDeleteAccountTermsFragment() {

    override fun getScreenName(): String = "Delete account terms"

    private var binding: FragmentDeleteAccountTermsBinding by LifecycleAwareViewBinding(null)

    private var listener: MessageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent fragment is not a MessageView, which turns the hint call
        // below into a no-op.
        listener = parentFragment as? MessageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_delete_account_terms, container, false)
        // A missing icon throws at once, naming the id's resource.
        val inputIcon = ViewBindings.findChildViewById<EditingInputIcon>(view, R.id.inputIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.inputIcon)
            )
        // The cast assumes the layout root is a LinearLayout.
        binding = FragmentDeleteAccountTermsBinding(view as LinearLayout, inputIcon)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reasons open over these terms, in the container of the delete-account screen.
        binding.inputIcon.setOnClickListener(DispatchClickListener(this, 2))
    }

    override fun onFragmentStart() {
        // nothing
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Only the shown transition re-sends the hint; hiding leaves the parent's message as
            // it is.
            listener?.showErrorMessage(R.string.unsubscribe_hint)
        }
    }

    companion object
}
