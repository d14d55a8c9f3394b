/*
 * Provides the shared view side of the comment screens: it inflates the list layout, wires the
 * toolbar, menu, pull-to-refresh, retry and send controls, and turns presenter requests into
 * dialogs, toasts, activities and child fragments. User actions from the list, dialogs and toolbar
 * go to the presenter returned by getPresenter, which answers through the CommentView methods. The
 * binding is created in onCreateView, and the recycler view and commentable item are filled in
 * onViewCreated, so the view methods rely on both having run. The presenter is detached when the
 * view is destroyed.
 */
package app.comments.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import app.account.ui.BaseDialogFragment
import app.account.ui.BaseNavigationFragment
import app.account.ui.ConfirmDialogFragment
import app.account.ui.LikesFragment
import app.account.ui.SwitchDialog
import app.binding.ListWithFaultBinding
import app.callbacks.DispatchingResultCallback
import app.comment4.CommentCountAdapter
import app.comment4.CommentItems
import app.player.CommentDialogClickListener
import app.support.ConfirmCallback
import app.support.DialogUtils
import app.support.LoadMoreHelper
import app.ui.anim.CenterToast
import app.ui.listeners.CallbackDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.setVisible

/**
 * Subclasses supply the presenter (getPresenter) and the list members of CommentView that this class leaves
 * abstract: onLoadMore, showComments and showEmptyState.
 */
abstract class BaseCommentFragment : BaseNavigationFragment(), CommentItems.DismissListener,
    CommentCountAdapter.CommentCountListener, CommentView {

    val handler = CallbackDispatcher(this, 5)

    /**
     * Assigned in onCreateView and read by nearly every view method, so those methods must only be
     * called while the view exists.
     */
    var parentBinding: ListWithFaultBinding by LifecycleAwareViewBinding<ListWithFaultBinding>(null)
    /**
     * Set in onViewCreated; canScrollUp and onPageShown read it, and being lateinit it throws
     * UninitializedPropertyAccessException if they run earlier.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Filled from the fragment arguments in onViewCreated and later handed to ChildCommentFragment
     * by openCommentDetail.
     */
    lateinit var commentableItem: CommentableItem
    lateinit var adapter: LoadMoreHelper

    /** The comment presenter, supplied by the subclass as the presenter contract of the comment screens. */
    abstract fun getPresenter(): app.comment.CommentView

    override fun onCommentSelected(comment: Comment) {
        getPresenter().onCommentLiked(comment)
    }

    override fun canScrollUp(): Boolean {
        return recyclerView.isAtTop()
    }

    override fun onPageShown() {
        recyclerView.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ListWithFaultBinding.inflate(inflater, container, false)
        this.parentBinding = binding
        return parentBinding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the superclass tears the view down, so its detach runs
        // while the binding still belongs to a live view.
        getPresenter().onDetach()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible is acted on: each time the fragment is shown again the
        // presenter is told to hide its progress, and hiding does nothing here.
        if (!hidden) {
            getPresenter().hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must carry a CommentableItem under COMMENTABLEITEM; without it closeScreen
        // is called, commentableItem stays uninitialized, and the rest of this method still runs.
        arguments?.getParcelable<CommentableItem>("COMMENTABLEITEM")?.let {
            commentableItem = it
        } ?: closeScreen()

        val navigation = parentBinding.fragmentCommentAppbar
        navigation.setNavigationOnClickListener(ClickDispatcher2(this, 10))
        navigation.title = getString(R.string.general_view_comment)

        val menu = parentBinding.fragmentCommentAppbar.menu
        // Toolbar.inflateMenu adds to whatever the menu already holds, so clearing first keeps
        // items from piling up when the view is created again.
        menu.clear()
        navigation.inflateMenu(R.menu.menu_feed)
        // menu_feed must contain action_clear_filter, otherwise setting isVisible fails; the item
        // starts hidden and is handed, with this fragment, to FeedMenuItemListener.
        val clearFilterMenu = menu.findItem(R.id.action_clear_filter)
        clearFilterMenu.isVisible = false
        navigation.setOnMenuItemClickListener(FeedMenuItemListener(clearFilterMenu, this))

        recyclerView = parentBinding.commentRecyclerview
        applyStatusBarPadding(baseActivity, parentBinding.fragmentCommentAppbar)
        parentBinding.refreshLayout.setOnRefreshListener(DispatchingResultCallback(this, 4))
        parentBinding.refreshLayout.rootChildFragmentManager = childFragmentManager
    }

    override fun showBlockDialog(userId: String) {
        ConfirmDialogFragment.Builder(requireContext(), childFragmentManager).apply {
            setTheme(BaseDialogFragment.Theme.BLUE)
            setTitle(R.string.general_block_user)
            setMessage(R.string.feed_hint_block_user)
            setPositiveButton(R.string.dialog_confirm) { getPresenter().blockUser(userId) }
            setNegativeButton { }
            show()
        }
    }

    override fun onCommentAction(comment: Comment) {
        getPresenter().onCommentReplied(comment)
    }

    override fun onCommentPinned(comment: Comment) {
        getPresenter().showCommentOptions(comment)
    }

    override fun onFilterClick() {
        getPresenter().setRefreshing(true)
    }

    /**
     * Shows the loading-state layout and makes its empty toolbar the activity's support action bar
     * with an up arrow and the no-comment title, then hides the send button, so this replaces the
     * activity's current action bar.
     */
    override fun setupToolbar() {
        parentBinding.loadingState.root.setVisible()
        baseActivity.setSupportActionBar(parentBinding.loadingState.emptyContent.empty.root)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        parentBinding.loadingState.emptyContent.empty.root.title = resources.getString(R.string.feed_hint_no_comment_yet)
        applyStatusBarPadding(baseActivity, parentBinding.loadingState.emptyContent.root)
        hideSendButton()
    }

    override fun showCommentMenu(comment: Comment) {
        // A comment without a user gets no menu; a banned user's comment goes to the presenter's
        // showError with the user id instead of opening the switch dialog.
        val user = comment.user ?: return
        if (comment.isBannedUser) {
            getPresenter().showError(user.id)
        } else {
            SwitchDialog.Builder(requireContext(), childFragmentManager).apply {
                setTheme(BaseDialogFragment.Theme.BLUE)
                // The switch's answer goes as remove_all_comments.
                setBlockUser { getPresenter().updateFollowState(user, it) }
                setNegativeButton { }
                show()
            }
        }
    }

    override fun openCommentThread(comment: Comment) {
        addChildFragment(LikesFragment.newInstance(comment))
    }

    override fun showLoginRequired() {
        // The dialog cannot be cancelled, so it closes only through its single button, which just
        // dismisses it; nothing else is started from here.
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.login_first))
            .setCancelable(false)
            .setPositiveButton(R.string.account_login_and_or_register) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun setRetryVisible(retry: Boolean) {
        parentBinding.commentRetry.isVisible = retry
        // A new listener is set on every call and captures the current retry flag, so the retry
        // button reports the value from the most recent call.
        parentBinding.commentRetry.setOnRetryButtonClickListener(RetryToggleListener(this, retry))
    }

    override fun setContentVisible(visible: Boolean) {
        parentBinding.commentRecyclerview.isVisible = visible
        // Pull-to-refresh is disabled together with the list, so a refresh cannot start while the
        // content is hidden.
        parentBinding.refreshLayout.isEnabled = visible
    }

    override fun showUnknownError() {
        CenterToast.create(requireActivity(), R.string.server_error_5600).show()
    }

    override fun confirmDeleteComment(comment: Comment) {
        DialogUtils.showConfirmDialog(baseActivity, object : ConfirmCallback {
            override fun onConfirm() {
                getPresenter().addComment(comment)
            }
        })
    }

    override fun openSendComment(item: CommentableItem, comment: Comment?) {
        val intent = Intent(baseActivity, SendCommentActivity::class.java)
        val extras = Bundle()
        extras.putParcelable("ITEM", item)
        // PARENT_COMMENT is added only when a comment is given, so SendCommentActivity receives
        // just ITEM when comment is null.
        comment?.let {
            extras.putParcelable("PARENT_COMMENT", it)
        }
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * showNetworkError, showLoadFailed, showRetryError and showTimeoutError all show the same
     * load-failure text; only the fetch, server, unknown and unauthorized cases use their own
     * strings.
     */
    override fun showNetworkError() {
        CenterToast.create(requireActivity(), R.string.live_push_error_load_fail).show()
    }

    override fun showFetchError() {
        CenterToast.create(requireActivity(), R.string.server_error_5001)
            .show()
    }

    override fun loginWith(loginMethod: String) {
        DialogUtils.showFragmentLoginDialog(this, loginMethod)
    }

    override fun showLoadFailed() {
        CenterToast.create(requireActivity(), R.string.live_push_error_load_fail).show()
    }

    override fun showServerError() {
        CenterToast.create(requireActivity(), R.string.server_error_5003).show()
    }

    override fun hideSendButton() {
        parentBinding.commentSendButton.isVisible = false
    }

    override fun onFilterReset() {
        getPresenter().setRefreshing(false)
    }

    override fun setupSendButton() {
        // Shows the button and attaches its click handler; hideSendButton only hides it and leaves
        // the listener in place.
        parentBinding.commentSendButton.isVisible = true
        parentBinding.commentSendButton.setOnClickListener(DispatchClickListener(this, 13))
    }

    override fun showRetryError() {
        CenterToast.create(requireActivity(), R.string.live_push_error_load_fail).show()
    }

    override fun showTimeoutError() {
        CenterToast.create(requireActivity(), R.string.live_push_error_load_fail).show()
    }

    override fun showDeleteCommentDialog(comment: Comment) {
        // The dialog cannot be cancelled; the delete button passes this fragment and the comment
        // to CommentDialogClickListener, while the null cancel listener just dismisses.
        AlertDialog.Builder(baseActivity)
            .setTitle(resources.getString(R.string.feed_hint_delete_comment))
            .setMessage(resources.getString(R.string.feed_hint_deleted_comment_cannot_be_recovered))
            .setCancelable(false)
            .setPositiveButton(R.string.general_delete,
                CommentDialogClickListener(this, comment, 1))
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun showUnauthorizedError() {
        CenterToast.create(requireActivity(), R.string.server_error_4401).show()
    }

    override fun showLoginDialog() {
        DialogUtils.showAlertDialog(baseActivity)
    }

    override fun onFragmentStart() {
        // do nothing
    }

    override fun openHelpCenter() {
        // Opens the hybrid web view on a fixed help-desk address passed under
        // BUNDLE_KEY_INITIAL_URL.
        val intent = Intent(baseActivity, HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://support.example/portal/newticket")
        startActivity(intent)
    }

    override fun openCommentDetail(comment: Comment) {
        // Relies on commentableItem having been set in onViewCreated.
        addChildFragment(ChildCommentFragment.newInstance(commentableItem, comment))
    }

    override fun openUserProfile(user: User) {
        user?.let {
            addChildFragment(UserProfileFragment.newInstance(it, null))
        }
    }
}
