/*
 * Screen listing blocked users in a paged DataListView. User actions from the adapter rows and the
 * list's retry, more and refresh hooks are all turned into presenter calls. The presenter reports
 * back through StudioBlockListView, either by submitting new items or by calling one of the error
 * callbacks, each of which shows a centered toast. The presenter is attached only after the
 * adapter and listeners are in place, and it is detached when the view is destroyed.
 */
package app.studio.fans

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rennomex.BlockedUserAdapter
import app.rennomex.UserAdapterItem
import app.dalvetia.BlockedUserListContract
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStudioBlockListBinding
import app.account.ui.BaseDialogFragment
import app.account.ui.SwitchDialog
import app.ui.anim.CenterToast
import app.ui.RefreshListener
import javax.inject.Inject

@AndroidEntryPoint
class StudioBlockListFragment :
    Hilt_StudioBlockListFragment(), StudioBlockListView, BlockedUserAdapter.UserActionListener,
    RefreshListener {

    @Inject
    internal lateinit var presenter: BlockedUserListContract

    /**
     * The adapter belongs to the fragment, not the view, so it outlives view recreation and is set
     * on the new list in every onViewCreated.
     */
    private val adapter = BlockedUserAdapter(this)
    private var binding: FragmentStudioBlockListBinding by LifecycleAwareViewBinding(null)

    companion object;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = (inflater.inflate(R.layout.fragment_studio_block_list, container, false)
            ?: throw NullPointerException("rootView")).run {
            // The inflated root is itself the list widget and is passed as both fields; a layout
            // whose root is not a DataListView fails this cast.
            FragmentStudioBlockListBinding(this as DataListView, this)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the superclass teardown runs, so it stops before the
        // fragment's own view cleanup.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.blockList.setAdapter(adapter)
        binding.blockList.setRecyclerPadding(20, 20, 10)
        // Both retry and onRefresh call reset, which reloads from the start, while onMore asks
        // only for the next page.
        binding.blockList.setOnRetryListener { presenter.reset() }
        binding.blockList.setOnMoreListener { presenter.loadNextPage() }
        // Attaching last ensures that anything the presenter pushes right away finds the adapter
        // and listeners already set.
        presenter.onAttach()
    }

    override fun getScreenName(): String = "Studio block list"

    override fun showBlockedUsers(list: List<UserAdapterItem>) {
        adapter.submitList(list)
    }

    override fun showLoadError() {
        CenterToast.makeText(requireActivity(), R.string.data_load_something_wrong).show()
    }

    override fun onUnblockUser(user: User) {
        // The dialog is shown through childFragmentManager, so it is scoped to this fragment.
        SwitchDialog.Builder(requireContext(), childFragmentManager).apply {
            setTheme(BaseDialogFragment.Theme.BLUE)
            // The dialog's confirm blocks the unblocked user again, the switch's answer going as
            // remove_all_comments; cancel does nothing beyond closing the dialog.
            setBlockUser { presenter.setUserBlocked(user.id, it) }
            setNegativeButton { }
            show()
        }
    }

    override fun showUnblockError() {
        CenterToast.makeText(requireActivity(), R.string.studio_block_list_unblock_failed).show()
    }

    override fun showBlockError() {
        // A block failure reuses the generic load-failure message rather than a dedicated string.
        CenterToast.makeText(requireActivity(), R.string.data_load_something_wrong).show()
    }

    override fun showRemoveError() {
        CenterToast.makeText(requireActivity(), R.string.studio_block_list_delete_failed).show()
    }

    /**
     * This gives the presenter direct access to the list widget, not just the item callbacks.
     */
    override fun getBlockList(): DataListView = binding.blockList

    override fun onBlockedUserToggle(blockedUser: BlockedUser) {
        // Removal sends both the block entry's own id and the banned user's id.
        presenter.removeBlockedUser(blockedUser.id, blockedUser.banned_user.id)
    }

    override fun onRefresh() {
        presenter.reset()
    }

    override fun onFragmentStart() {

    }

    /**
     * Opens the hybrid web view with a fixed guide page passed under BUNDLE_KEY_INITIAL_URL.
     */
    override fun onHeaderAction() {
        val intent = Intent(context, HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://guide.music-app.example/tip-blocklist/")
        startActivity(intent)
    }
}
