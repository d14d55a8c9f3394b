/*
 * Shows the studio's interaction comments in one RecyclerView whose first row is a read-all header
 * and whose other rows are comments. The injected presenter drives the screen through the show*
 * callbacks: showLoading, showContent, showEmpty and showError each make one of four views visible
 * and hide the other three, and showInteractions fills the list. User actions on rows are passed
 * back to the presenter or open other screens. onViewCreated must build the adapters before it
 * calls presenter.onAttach, because every show* callback reads the lateinit headerAdapter and the
 * view binding.
 */
package app.fragment.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import app.account.ui.LikesFragment
import app.account.ui.SwitchDialog
import app.comment.interaction.InteractionCommentAdapter
import app.comment.interaction.ReadAllAdapter
import app.support.AppHelper
import app.support.ConfirmCallback
import app.support.DialogUtils
import app.support.LoadMoreHelper
import app.paging.OnMoreListener
import app.ui.RefreshListener
import app.ui.anim.CenterToast
import app.util.addFragment
import app.util.setGone
import app.util.setVisible
import comments.CommentListView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioInteractionBinding
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Serves as the view the presenter calls back into, and as the place that turns row taps into
 * presenter calls or navigation.
 */
@AndroidEntryPoint
class StudioInteractionFragment : Hilt_StudioInteractionFragment(),
    InteractionListener,
    RefreshListener {
    /**
     * Injected by Hilt when the fragment is attached, so it is ready before onViewCreated calls
     * onAttach on it.
     */
    @Inject
    lateinit var presenter: CommentListView

    override fun getScreenName(): String
        = "Studio interaction"

    /**
     * Shows a toast reporting that read-all succeeded, and changes no view visibility.
     */
    override fun hideLoading() {
        AppHelper.showToast(baseActivity, getString(R.string.read_all_success), false)
    }

    /**
     * Given to LoadMoreHelper in onViewCreated; each time it fires it asks the presenter for the
     * next page.
     */
    private val scrollListener = OnMoreListener { presenter.loadMore() }

    /**
     * Set in onCreateView, so the show* methods and showInteractions that touch it may run only
     * while the view exists.
     */
    private var binding: FragmentStudioInteractionBinding by LifecycleAwareViewBinding(null)
    /**
     * Created in onViewCreated; calling showEmpty, showLoading, showContent or showError before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var headerAdapter: ReadAllAdapter
    lateinit var interactionAdapter: InteractionCommentAdapter

    /**
     * Its isLoading flag is cleared in showInteractions once a page of items has been shown.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; a RESULT_OK from SendCommentActivity reloads the list
     * through onRefresh.
     */
    private val sendCommentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }

    /**
     * Hides the header row so no read-all control sits above the empty view; the flag check means
     * the row is redrawn only when its state really changes.
     */
    override fun showEmpty() {
        if (headerAdapter.isShowReadAll) {
            headerAdapter.isShowReadAll = false
            // Position 0 is the only header row, and ConcatAdapter places it first in the combined
            // list.
            headerAdapter.notifyItemChanged(0)
        }
        binding.interactionEmpty.setVisible()
        binding.rvInteraction.setGone()
        binding.loadingBarInteraction.setGone()
        binding.interactionRetry.setGone()
    }

    override fun onFragmentStart() {
    }

    /**
     * Same header handling as showEmpty; only the loading bar stays visible.
     */
    override fun showLoading() {
        if (headerAdapter.isShowReadAll) {
            headerAdapter.isShowReadAll = false
            headerAdapter.notifyItemChanged(0)
        }
        binding.loadingBarInteraction.setVisible()
        binding.rvInteraction.setGone()
        binding.interactionEmpty.setGone()
        binding.interactionRetry.setGone()

    }

    /**
     * The only state that turns the read-all header on, so that it appears only when there is a
     * list to mark as read.
     */
    override fun showContent() {
        if (!headerAdapter.isShowReadAll) {
            headerAdapter.isShowReadAll = true
            headerAdapter.notifyItemChanged(0)
        }

        binding.rvInteraction.setVisible()

        binding.interactionEmpty.setGone()
        binding.loadingBarInteraction.setGone()
        binding.interactionRetry.setGone()
    }

    /**
     * Reached after a comment is sent successfully; it hands the reload to presenter.release().
     */
    override fun onRefresh() {
        presenter.release()
    }

    /**
     * onLoad, onLoadMoreStart, onLoadMoreEnd and onLoadMoreError each show a centred toast and
     * change no views.
     */
    override fun onLoad() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.loading).show()
    }

    override fun onLoadMoreStart() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.loading).show()
    }

    override fun onLoadMoreEnd() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.loading_success).show()
    }

    override fun onLoadMoreError() {
        CenterToast.CenterToastFactory.create(requireActivity(), R.string.loading_error).show()
    }

    /**
     * Hides the header and leaves only the retry view, whose button calls presenter.onAttach
     * again.
     */
    override fun showError() {
        if (headerAdapter.isShowReadAll) {
            headerAdapter.isShowReadAll = false
            headerAdapter.notifyItemChanged(0)
        }

        binding.interactionRetry.setVisible()

        binding.loadingBarInteraction.setGone()
        binding.rvInteraction.setGone()
        binding.interactionEmpty.setGone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment manager attaches the returned view to its
        // container.
        binding = FragmentStudioInteractionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the presenter before the view is torn down, so it stops calling the show*
        // methods on views that are going away.
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * The order matters: adapters first, then the RecyclerView and load-more helper, and
     * presenter.onAttach last, because its callbacks need all of these.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // header
        headerAdapter = ReadAllAdapter { presenter.readAll() }
        // content
        interactionAdapter = InteractionCommentAdapter(object : InteractionCommentAdapter.ItemListener {
            // After the user confirms, the comment is passed to presenter.likeComment; if the user
            // cancels, nothing is called.
            override fun onDeleteClick(comment: Comment) {
                DialogUtils.showConfirmDialog(baseActivity, object : ConfirmCallback {
                    override fun onConfirm() {
                        presenter.likeComment(comment)
                    }
                })
            }

            override fun onReportClick(comment: Comment) {
                // Made non-cancelable so the dialog closes only through one of its buttons; the
                // comment is reported only after the positive button is pressed.
                AlertDialog.Builder(baseActivity)
                    .setTitle(resources.getString(R.string.report))
                    .setMessage(resources.getString(R.string.sure_to_report_this_comment))
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_report) { _, _ -> presenter.reportComment(comment) }
                    .setNegativeButton(R.string.action_cancel, null)
                    .show()
            }

            override fun onEditClick(comment: Comment) {
                // The positive button calls presenter.switchModeStudio2Member, and the empty
                // negative handler only closes the dialog.
                SwitchDialog.Builder(requireContext(), childFragmentManager).apply {
                    setTitle(getString(R.string.studio_interaction_member_view))
                    setSwitchTitle(getString(R.string.studio_interaction_member_view_switch))
                    setPositiveButton(getString(R.string.studio_interaction_member_view_confirm)) { presenter.switchModeStudio2Member() }
                    setNegativeButton { }
                    show()
                }
            }

            // Both parcelables go to SendCommentActivity under the keys ITEM and PARENT_COMMENT;
            // it is started through sendCommentLauncher, so a RESULT_OK reloads this list.
            override fun onItemClick(commentableItem: CommentableItem, parentComment: Comment) {
                val intent = Intent(baseActivity, SendCommentActivity::class.java)
                val bundle = Bundle().apply {
                    putParcelable("ITEM", commentableItem)
                    putParcelable("PARENT_COMMENT", parentComment)
                }
                intent.putExtras(bundle)
                sendCommentLauncher.launch(intent)
            }

            override fun onAvatarClick(comment: Comment) {
                // Puts a LikesFragment for this comment into the host activity's frame_layout
                // container.
                addFragment(
                    baseActivity,
                    R.id.frame_layout,
                    LikesFragment.Factory.newInstance(comment)
                )
            }

            override fun onLikeClick(comment: Comment) {
                // Opens the URL the presenter builds for this comment in HybridWebViewActivity,
                // with URL interception turned off.
                val commentUrl = presenter.getCommentUrl(comment)
                if (commentUrl != null) {
                    val intent = Intent(activity, HybridWebViewActivity::class.java)
                    intent.putExtra("BUNDLE_KEY_INITIAL_URL", commentUrl)
                    intent.putExtra(
                        "BUNDLE_KEY_DISABLE_URL_INTERCEPTION",
                        true
                    )
                    startActivity(intent)
                } else {
                    throw Exception("Unknown Type!")
                }
            }

            override fun onReplyClick(comment: Comment) {
                // If the comment has no user or the user has no id, nothing is called.
                comment.user?.id?.let { presenter.unblockUser(it) }
            }

            override fun onLikeStateChanged(commentId: String, liked: Boolean) {
                // Passes the new like state, keyed by comment id, straight to the presenter.
                presenter.setCommentLiked(commentId, liked)
            }
        })

        // The header adapter is listed first, so its single row is position 0 of the combined
        // list.
        val concatAdapter = ConcatAdapter(headerAdapter, interactionAdapter)
        binding.rvInteraction.adapter = concatAdapter
        // Ties the scroll listener to the RecyclerView, so scrolling can trigger
        // presenter.loadMore.
        loadMoreHelper = LoadMoreHelper(scrollListener, binding.rvInteraction)

        // retry button
        binding.interactionRetry.setOnRetryButtonClickListener {
            // Retry uses the same entry point as the first load in onViewCreated.
            presenter.onAttach()
        }

        presenter.onAttach()
    }

    override fun showInteractions(items: List<InteractionCommentAdapter.InteractionComment>) {
        // Clears the loading flag when a page arrives, so the helper can ask for the next page
        // again.
        loadMoreHelper.isLoading = false
        interactionAdapter.submitList(items)
    }

    companion object {
    }
}
