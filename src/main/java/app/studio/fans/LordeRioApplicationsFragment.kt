/*
 * Shows a paged list of fan applications and turns taps, swipes and dialog choices into calls on
 * the injected presenter, which answers through the LordeRioApplicationsView methods.
 * onViewCreated wires the adapter, load-more helper and listeners before it attaches the
 * presenter. onDestroyView detaches the presenter before the view goes. Pull-to-refresh is enabled
 * only while the list is at its top, and the refresh spinner also serves as the progress indicator
 * for approve and remove.
 */
package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.comment.interaction.InteractionAdapter
import app.lorderio.DialogClickListener
import app.dalvetia.LordeRioCreateView
import app.paging.OnMoreListener
import app.support.LoadMoreHelper
import app.ui.anim.CenterToast
import app.util.addFragment
import app.util.isAtTop
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioFansApplicationBinding
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LordeRioApplicationsFragment : Hilt_LordeRioApplicationsFragment(), LordeRioApplicationsView, InteractionAdapter.Listener {

    /** Referred to by the dialog listeners, which only touch it. */
    companion object

    @Inject
    internal lateinit var presenter: LordeRioCreateView

    /**
     * Assigned in onCreateView. Every method that touches views reads it, so those methods rely on
     * that assignment having happened.
     */
    var binding: FragmentStudioFansApplicationBinding by LifecycleAwareViewBinding(null)

    /**
     * The fragment itself is passed as listener, so the adapter calls back into it through
     * InteractionAdapter.Listener.
     */
    private val adapter = InteractionAdapter(this)

    /** False until Hilt has set [presenter] (the page may be reselected before it was attached). */
    val isPresenterInjected: Boolean
        get() = ::presenter.isInitialized

    /**
     * Set in onViewCreated, so disableLoadMore throws if it is called before then.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentStudioFansApplicationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach runs before super, while the view still exists.
        presenter.onDetach()
        super.onDestroyView()
    }
    //endregion

    //region View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            rvStudioFansApplication.adapter = adapter
            // loadMoreListener is declared further down. Because it is a property initializer, it
            // already holds its value when onViewCreated runs.
            loadMoreHelper = LoadMoreHelper(loadMoreListener, rvStudioFansApplication)

            // This is re-checked on every scroll. For example, scrolling down disables the refresh
            // gesture, and scrolling back to the first row enables it again.
            rvStudioFansApplication.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.refresh.isEnabled = recyclerView.isAtTop()
                }
            })
            refresh.setOnRefreshListener(swipeRefreshListener)
        }

        // Attached last, so presenter calls into showApplications or disableLoadMore find the
        // adapter and helper ready.
        presenter.onAttach()
    }

    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        presenter.hideLoading()
    }

    private val loadMoreListener = OnMoreListener {
        presenter.showLoading()
    }
    //endregion

    //region Presenter Interaction
    fun initToolbar() {}

    override fun scrollToTop() {
        binding.rvStudioFansApplication.smoothScrollToPosition(0)
    }

    /**
     * onFragmentStart also reads this to restore the refresh gesture.
     */
    fun isListAtTop() = binding.rvStudioFansApplication.isAtTop()

    /**
     * Confirming passes the application id to the presenter, and cancelling goes to
     * DialogClickListener.
     */
    override fun onApplicationActionClick(applicationId: String) {
        AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme)
            .setTitle(R.string.fan_application_action_title)
            .setMessage(R.string.fan_application_action_message)
            .setPositiveButton(R.string.fan_application_action_confirm) { _, _ ->
                presenter.showDescriptionError(applicationId)
            }
            .setNegativeButton(R.string.dialog_negative_cancel, DialogClickListener(1))
            .create()
            .show()
    }

    override fun onApplicationClick(applicationId: String) {
        val hostActivity = baseActivity
        // Registered on the grandparent's fragment manager under a fixed key and tied to the host
        // activity's lifecycle. When a result arrives under that key, the presenter's hideLoading
        // runs. Registering again replaces the earlier listener. With no parent fragment, nothing
        // is registered but the detail screen still opens.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "REQUEST_KEY_UPDATE_APPLICATIONS",
            hostActivity
        ) { _, _ ->
            presenter.hideLoading()
        }

        val fragment = StudioApplicationDetailFragment()
        // The application id travels in the arguments under APPLICATION_ID.
        fragment.arguments = Bundle().apply {
            putString("APPLICATION_ID", applicationId)
        }
        hostActivity.addFragment(R.id.fragment_main_container, fragment)
    }

    override fun onDescriptionClick(applicationId: String) {
        presenter.showDescriptionError(applicationId)
    }

    override fun onStatusSelected(status: LordeRioApplicationStatus) {
        presenter.showApplicationStatus(status)
    }

    /**
     * The positive button hands the id and the possibly null name to BlockFanConfirmListener.
     */
    override fun showBlockUserDialog(blockedUserId: String, userName: String?) {
        AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme)
            .setTitle(resources.getString(R.string.lorderio_block_fan))
            .setMessage(resources.getString(R.string.lorderio_block_fan_hint))
            .setNegativeButton(
                resources.getString(R.string.general_ok),
                DialogClickListener(1)
            )
            .setPositiveButton(
                resources.getString(R.string.lorderio_block_OK),
                BlockFanConfirmListener(this, blockedUserId, userName)
            )
            .create()
            .show()
    }
    //endregion

    //region Fragment
    override fun getScreenName() = "Studio fans management application list"
    //endregion

    override fun showApplications(items: List<InteractionAdapter.Item>) {
        adapter.submitList(items)
    }

    override fun disableLoadMore() {
        loadMoreHelper.isLoading = false
    }

    override fun showErrorDialog() {
        // Not cancelable, so only the OK button dismisses it.
        AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme)
            .setTitle(resources.getString(R.string.general_error))
            .setMessage(resources.getString(R.string.lorderio_no_network))
            .setPositiveButton(resources.getString(R.string.general_ok), DialogClickListener(1))
            .setCancelable(false)
            .create().show()
    }

    override fun showSuccessMessage() {
        CenterToast
            .create(requireActivity(), R.string.lorderio_application_approved)
            .show()
    }

    override fun showFailureMessage() {
        CenterToast
            .create(requireActivity(), R.string.lorderio_application_rejected)
            .show()
    }

    /** Pull-to-refresh is offered again only when the list starts at its top. */
    override fun onFragmentStart() {
        binding.refresh.isEnabled = isListAtTop()
    }

    override fun showProgressDialog() {
        // The swipe layout's spinner stands in for a dialog. The approve and remove messages below
        // turn it off, while showSuccessMessage and showFailureMessage leave it as is.
        binding.refresh.isRefreshing = true
    }

    override fun showApproveSuccessMessage() {
        binding.refresh.isRefreshing = false
        CenterToast
            .create(requireActivity(), R.string.lorderio_application_approved)
            .show()
    }

    override fun showRemoveSuccessMessage() {
        binding.refresh.isRefreshing = false
        CenterToast
            .create(requireActivity(), R.string.lorderio_application_rejected)
            .show()
    }
}
