/*
 * Shows the list of delete-account reasons and opens the confirm page for the one picked. The
 * injected presenter is attached in onViewCreated and detached in onDestroyView, and showReasons,
 * showLoadError and showSelectedReason update the screen when called. The progress bar gives way
 * either to the list or to a retry button, and retry asks the presenter to load again. On creation
 * and whenever it is unhidden, the page sets the parent's toolbar title through MessageView.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ScrollRecyclerBinding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.DeleteAccountReason
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.listener.DeleteReasonAdapter
import app.presenter.AccountSettingsContract
import app.util.addChildFragment
import app.util.setGone
import app.util.setVisible
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountReasonFragment : HiltDeleteAccountReasonFragment(),
    DeleteAccountReasonView, DeleteReasonAdapter.OnReasonSelectedListener {

    @Inject
    lateinit var presenter: AccountSettingsContract

    override fun getScreenName(): String = "Delete account reason"

    override fun onReasonSelected(reason: DeleteAccountReason) {
        // Maps reason ids to confirm types: 1 is change account, 2 is not satisfied and 3 is
        // forgot password. Any other id, such as 0 or 7, becomes OTHER.
        val confirmType: DeleteAccountConfirmFragment.DeleteReason = when (reason.id) {
            1 ->
                DeleteAccountConfirmFragment.DeleteReason.CHANGE_ACCOUNT
            2 ->
                DeleteAccountConfirmFragment.DeleteReason.NOT_SATISFIED
            3 ->
                DeleteAccountConfirmFragment.DeleteReason.FORGOT_PASSWORD
            else -> DeleteAccountConfirmFragment.DeleteReason.OTHER
        }

        val confirmFragment = DeleteAccountConfirmFragment.newInstance(confirmType)
        // Added over this screen to the fragment_container of the delete-account screen that
        // holds it, so the confirm screen lives in that screen's child fragment manager.
        addChildFragment(
            fragment = confirmFragment,
            containerViewId = R.id.fragment_container
        )
    }

    override fun showReasons(reasons: List<DeleteAccountReason>) {
        // Only the list and spinner are toggled here. The retry button keeps whatever visibility
        // it had, so after a failed load followed by a successful retry it stays shown beside the
        // list.
        binding.recyclerview.setVisible()
        binding.progress.setGone()
        deleteReasonAdapter.submitList(reasons)
    }

    override fun showSelectedReason(name: String) {
        // The name fills the placeholder of the section title string.
        binding.title.text = getString(R.string.account_delete_account_section_title, name)
    }

    /**
     * Created in onViewCreated; any list call made before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deleteReasonAdapter: DeleteReasonAdapter

    private var binding by LifecycleAwareViewBinding<ScrollRecyclerBinding>()

    /**
     * Null when there is no parent fragment or the parent is not a MessageView, in which case
     * every title update is skipped.
     */
    private var parentHost: MessageView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentHost = parentFragment as? MessageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_delete_account_reason, container, false)
        // Each required view is checked in the order title, progress, recyclerview, retry, and the
        // thrown exception names the first one not found.
        var missingId = R.id.title
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
        if (title != null) {
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
            if (progress != null) {
                missingId = R.id.recyclerview
                val recyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview)
                if (recyclerview != null) {
                    missingId = R.id.retry
                    val retry = ViewBindings.findChildViewById<MaterialButton>(view, R.id.retry)
                    if (retry != null) {
                        binding = ScrollRecyclerBinding(view as ScrollView, title, progress, recyclerview, retry)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with onAttach in onViewCreated, so the presenter is attached only while this view
        // exists.
        presenter.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-applies this page's title each time the page goes from hidden to shown; hiding it
        // does nothing.
        if (!hidden) {
            parentHost?.showErrorMessage(R.string.account_delete_account_title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentHost?.showErrorMessage(R.string.account_delete_account_title)

        val reasonListLayoutManager = LinearLayoutManager(hostActivity(), LinearLayoutManager.VERTICAL, false)

        binding.recyclerview.apply {
            layoutManager = reasonListLayoutManager
            // The adapter gets this fragment as its OnReasonSelectedListener, so taps on a row
            // land in onReasonSelected.
            deleteReasonAdapter = DeleteReasonAdapter(this@DeleteAccountReasonFragment)
            adapter = deleteReasonAdapter
        }

        binding.retry.setOnClickListener {
            presenter.loadDeleteAccountReasons()
        }

        // Called only after the adapter is set, so a showReasons call arriving during attach can
        // already submit to it.
        presenter.onAttach()
    }

    override fun showLoadError() {
        binding.progress.setGone()
        binding.retry.setVisible()
    }

    override fun onFragmentStart() {
    }

    companion object {

        fun newInstance(): DeleteAccountReasonFragment {
            return DeleteAccountReasonFragment()
        }
    }
}
