/*
 * Shows the muted-user list: the fragment inflates a refresh-list layout, sets up the toolbar,
 * RecyclerView and swipe refresh, then leaves loading to the injected presenter through onAttach.
 * Results come back through the MutedUserListView methods, where showTalteDex fills the adapter
 * and four state methods switch which of the list, progress, empty and retry views is visible. Row
 * events from the adapter are forwarded to the presenter, and showUnmuteConfirm opens a dialog
 * whose positive button calls confirmUnmuteUser. onAttach runs from onViewCreated, pull-to-refresh
 * and the retry button, and onDetach runs in onDestroyView.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.BaseDialogFragment
import app.account.ui.ConfirmDialogFragment
import com.lorvinix.lorvinix.databinding.FragmentSimplelistBinding as RefreshListBinding
import app.taltedex.MutedUserPresenter
import app.rennomex.MuteListItem
import app.rennomex.MutedUserAdapter
import app.ui.anim.CenterToast
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.MutedUser
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MutedUserListFragment : InjectableMutedUserListFragment(), MutedUserListView, MutedUserAdapter.Listener {

    companion object

    @Inject
    lateinit var presenter: MutedUserPresenter

    /**
     * Created in onViewCreated with this fragment as its row listener, so it is made again
     * whenever the view is rebuilt.
     */
    private lateinit var mutedUserListAdapter: MutedUserAdapter

    /**
     * Assigned in onCreateView; every view-state method below reads it, so those methods need the
     * view to exist.
     */
    var binding: RefreshListBinding by LifecycleAwareViewBinding(null)

    override val title: String
        get() = getString(R.string.title_muted_list)

    override val emptyMessage: String
        get() = getString(R.string.muted_list_empty_message)

    override fun getScreenName(): String =
        "Muted list"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the onAttach calls and runs once per view rather than once per fragment,
        // since a fragment can outlive its view on the back stack.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerBinding.toolbar.setNavigationOnClickListener { closeScreen() }
        binding.footerBinding.toolbar.title = getString(R.string.title_muted_list)
        baseActivity.applyStatusBarPadding(binding.footerBinding.root)

        mutedUserListAdapter = MutedUserAdapter(this)

        binding.refreshBinding.recyclerview.visibility = View.VISIBLE
        binding.refreshBinding.recyclerview.adapter = mutedUserListAdapter
        binding.refreshBinding.recyclerview.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        binding.refreshBinding.recyclerview.addItemSpacing(10, 20, 20, 20, 10)
        // Pull-to-refresh reruns onAttach, the same entry point used for the first load and for
        // retry.
        binding.refreshBinding.swipeRefresh.setOnRefreshListener { presenter.onAttach() }

        // This must come after the adapter is set up, because showTalteDex uses the lateinit
        // adapter and would throw before that.
        presenter.onAttach()
    }

    /**
     * Left empty: loading starts in onViewCreated instead.
     */
    override fun onFragmentStart() {}

    override fun showTalteDex(users: List<MuteListItem>) {
        // Only replaces the adapter's items; whether the list or the empty view shows is set
        // separately by showContent or showEmpty.
        mutedUserListAdapter.submitList(users)
    }

    override fun onUserClick(userId: String) {
        presenter.openUserProfile(userId)
    }

    override fun onUnmuteUser(mutedUser: MutedUser) {
        presenter.unmuteUser(mutedUser)
    }

    override fun onMuteUser(user: User) {
        // Only the user's id is passed on.
        presenter.muteUser(user.id)
    }

    /**
     * The dialog runs on childFragmentManager; only the positive button acts, sending the same
     * userId to confirmUnmuteUser, while the negative button's action is empty.
     */
    override fun showUnmuteConfirm(userId: String) {
        ConfirmDialogFragment.Builder(requireContext(), childFragmentManager).apply {
            setTheme(BaseDialogFragment.Theme.BLUE)
            setTitle(R.string.dialog_title_unmute_user)
            setMessage(R.string.dialog_message_unmute_user)
            setPositiveButton(R.string.action_unmute_user) { presenter.confirmUnmuteUser(userId) }
            setNegativeButton {}
        }.show()
    }

    override fun showUnmuteSuccess() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.message_unmute_success).show()
    }

    override fun showUnmuteFailure() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.message_unmute_failed).show()
    }

    override fun showGenericError() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.message_error_generic).show()
    }

    /**
     * Shows the same generic message string as showGenericError.
     */
    override fun showConnectionError() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.message_error_generic).show()
    }

    /**
     * Each of the four state methods makes exactly one of the list, progress, empty and retry
     * views visible and hides the other three.
     */
    override fun showContent() {
        binding.refreshBinding.recyclerview.setVisible()
        binding.refreshBinding.recyclerviewProgress.setGone()
        binding.refreshBinding.recyclerviewEmpty.setGone()
        binding.refreshBinding.recyclerviewRetry.setGone()
        binding.refreshBinding.swipeRefresh.isEnabled = true
    }

    override fun showLoading() {
        binding.refreshBinding.recyclerview.setGone()
        binding.refreshBinding.recyclerviewProgress.setVisible()
        binding.refreshBinding.recyclerviewEmpty.setGone()
        binding.refreshBinding.recyclerviewRetry.setGone()
        // Pull-to-refresh is turned off only in this state, so a pull cannot start another
        // onAttach while a load is showing.
        binding.refreshBinding.swipeRefresh.isEnabled = false
    }

    override fun showEmpty() {
        binding.refreshBinding.recyclerview.setGone()
        binding.refreshBinding.recyclerviewProgress.setGone()
        binding.refreshBinding.recyclerviewEmpty.setVisible()
        binding.refreshBinding.recyclerviewRetry.setGone()
        binding.refreshBinding.swipeRefresh.isEnabled = true
    }

    override fun showRetry() {
        binding.refreshBinding.recyclerview.setGone()
        binding.refreshBinding.recyclerviewProgress.setGone()
        binding.refreshBinding.recyclerviewEmpty.setGone()
        binding.refreshBinding.recyclerviewRetry.setVisible()
        // The listener is set again each time retry is shown; tapping it reruns onAttach.
        binding.refreshBinding.recyclerviewRetry.setOnRetryButtonClickListener(
            View.OnClickListener {
            presenter.onAttach()
        }
        )
        binding.refreshBinding.swipeRefresh.isEnabled = true
    }
}
