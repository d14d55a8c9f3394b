/*
 * Hosts the delete-account flow: a toolbar, whose title child pages set through showErrorMessage,
 * sits above a fragment_container that starts on the terms page. The toolbar arrow first uses a
 * SwitchingClickListener. After showDialog, both the arrow and canGoBack run the given
 * ActionRunner instead.
 */
package app.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.LinearRefBinding
import app.binding.ToolbarContainerBinding
import app.ui.listeners.SwitchingClickListener
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.util.applyStatusBarPadding

@AndroidEntryPoint
class DeleteAccountFragment : HiltDeleteAccountFragment(), MessageView {

    override fun getScreenName(): String = "Delete account"

    override fun onFragmentStart() {}

    /**
     * Puts the given string resource in the toolbar title rather than showing a separate message
     * view.
     */
    override fun showErrorMessage(id: Int) {
        binding.contentBinding.includedBinding.root.title = getString(id)
    }

    /**
     * Replaces the back-press navigation listener set in onViewCreated, so from then on the
     * toolbar arrow, and Back through [canGoBack], only run onDismiss.
     */
    override fun showDialog(onDismiss: ActionRunner) {
        binding.contentBinding.includedBinding.root.setNavigationOnClickListener { onDismiss() }
        this.onDismiss = onDismiss
    }

    /** Set by the success page: the account is gone, so Back leaves as the arrow does. */
    private var onDismiss: ActionRunner? = null

    /**
     * When onDismiss is set, it runs and the result is always true, because invoke returns a
     * non-null Any. Only when it is unset does the superclass decide.
     */
    override fun canGoBack(): Boolean = onDismiss?.invoke()?.let { true } ?: super.canGoBack()

    private var binding by LifecycleAwareViewBinding<LinearRefBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_delete_account, container, false)
        // missingId tracks the view being looked up, so the exception names the first one absent
        // from the layout.
        var missingId = R.id.fragment_container
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container)
        if (fragmentContainer != null) {
            missingId = R.id.common
            val common = ViewBindings.findChildViewById<View>(view, R.id.common)
            if (common != null) {
                // The include with id common is bound as a ToolbarContainerBinding, whose
                // includedBinding root is the toolbar used for the title and arrow.
                val st = ToolbarContainerBinding.bind(common)
                binding = LinearRefBinding(view as LinearLayout, st)
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentBinding.includedBinding.root.title = getString(R.string.common_delete)

        hostActivity().applyStatusBarPadding(binding.contentBinding.root)

        // The arrow goes one page back within the flow, and from its first page leaves it.
        binding.contentBinding.includedBinding.root.setNavigationOnClickListener(SwitchingClickListener(this, 1))

        // The terms page is added only when the container is empty, so a view recreated with its
        // child fragments restored does not get a second copy stacked on top.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, DeleteAccountTermsFragment())
                commit()
            }
        }
    }

    companion object {
        fun newInstance(): DeleteAccountFragment = DeleteAccountFragment()
    }
}
