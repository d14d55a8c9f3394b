/*
 * Builds the closing screen of account deletion: a LinearLayout root holding one bottom button.
 * When attached, it keeps its parent fragment as a MessageView, or null if the parent is not one.
 * Once the view exists, it asks that parent to show the success title and a dialog made from
 * ActionRunner. The button then goes to the home activity. Each time the fragment becomes visible
 * again, the title is shown again.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentDeleteAccountSuccessBinding
import app.util.startHomeActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountSuccessFragment : HiltDeleteAccountSuccessFragment() {

    override fun getScreenName(): String = "Delete account success"

    private var binding: FragmentDeleteAccountSuccessBinding by LifecycleAwareViewBinding(null)

    private var listener: MessageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so any other parent leaves listener null and every later listener call is
        // skipped without error.
        listener = parentFragment as? MessageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_delete_account_success, container, false)
        // A missing button fails fast, with the resource name of the id in the message.
        val button = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
            )
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        binding = FragmentDeleteAccountSuccessBinding(view as LinearLayout, button)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listener?.showErrorMessage(R.string.unsubscribe_success_title)
        listener?.showDialog(ActionRunner(this, 0))

        binding.button.setOnClickListener {
            // The activity comes from the base class, so this assumes the fragment is still
            // attached when clicked.
            baseActivity.startHomeActivity()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            listener?.showErrorMessage(R.string.unsubscribe_success_title)
        }
    }

    override fun onFragmentStart() {
        // nothing
    }

    companion object
}
