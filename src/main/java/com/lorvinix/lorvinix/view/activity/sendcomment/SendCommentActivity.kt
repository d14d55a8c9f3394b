/*
 * Screen for writing a comment on the item passed in the ITEM extra, optionally as a reply to a
 * PARENT_COMMENT. onCreate binds the layout view by view, reads the extras, wires the text field,
 * user list and buttons, then attaches the injected presenter and hands it the item. The presenter
 * calls back through the SendCommentView methods to show users, progress, errors and a newly
 * posted comment. Picking a user from the list inserts a mention into the text field.
 * LoadMoreHelper's callback goes through refresh to the presenter, and showComments reports back
 * by appending the page and clearing the loading flag.
 */
package com.lorvinix.lorvinix.view.activity.sendcomment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.DispatchRunnable
import app.account.ui.ActionFunction
import app.callback.RefreshListener
import app.comment2.CommentView
import app.binding.CoordinatorPageBinding
import app.binding.CoordinatorTabBinding
import app.binding.SocialPostBinding
import app.binding.ToolbarContainerBinding
import app.core.SessionManager
import app.feed.list.ActionHandler
import app.listener.DispatchingClickListener
import app.merch.ActionClickListener
import app.merch.ItemClickListener
import app.sendcomment.CommentSearchListener
import app.sendcomment.HiltActivityBase
import app.sendcomment.PreviewWidthAdjuster
import app.sendcomment.SendCommentClickListener
import app.sendcomment.SendCommentView
import app.song.like.SongLikeHelper
import app.support.DialogUtils
import app.paging.OnMoreListener
import app.support.LoadMoreHelper
import app.support.StatusBarWorkaround
import app.ui.CallbackDispatcher
import app.util.applyStatusBarPadding
import app.util.setGoneOrVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.SocialEditText
import dagger.hilt.android.AndroidEntryPoint
import feed.adapter.UserAdapter
import javax.inject.Inject

/**
 * Hilt injects presenter and currentUserManager during super.onCreate, so both are ready before
 * the rest of onCreate uses them; the activity itself is the presenter's view.
 */
@AndroidEntryPoint
class SendCommentActivity : HiltActivityBase(), SendCommentView, RefreshListener {

    @Inject
    internal lateinit var presenter: CommentView

    @Inject
    internal lateinit var currentUserManager: SessionManager

    var commentText: String? = null

    /**
     * Assigned in onCreate before any other member reads it; every view access in this class goes
     * through pageContent.
     */
    lateinit var binding: CoordinatorPageBinding
    /**
     * Created on first access; a tap on a row passes that User to onMentionSelected.
     */
    val commentAdapter by lazy { UserAdapter(::onMentionSelected) }
    /**
     * Set in onCreate only after the ITEM check, so showComments may only run once onCreate has
     * passed that check.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper
    /**
     * Null until onCreate reads the ITEM extra; onCreate finishes the activity instead of
     * continuing when it stays null.
     */
    var commentableItem: CommentableItem? = null

    override fun getScreenName(): String =
        "Comment send"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout by hand; a missing view fails with its resource name.
        val rootView = layoutInflater.inflate(R.layout.social_post, null, false)
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.sendCommentContentView)
            ?: throw missingViewException(rootView, R.id.sendCommentContentView)
        val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(contentView, R.id.sendCommentAvatarImage)
            ?: throw missingViewException(contentView, R.id.sendCommentAvatarImage)
        val firstIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.firstIcon)
            ?: throw missingViewException(contentView, R.id.firstIcon)
        // Result discarded: this lookup only makes inflation fail early if the view is missing
        // from the layout.
        ViewBindings.findChildViewById<View>(contentView, R.id.clapStep2View2)
            ?: throw missingViewException(contentView, R.id.clapStep2View2)
        // Plain cast, so a layout whose content root is not a ConstraintLayout fails here with a
        // ClassCastException.
        val contentRoot = contentView as ConstraintLayout
        val coverImage = ViewBindings.findChildViewById<SimpleDraweeView>(contentView, R.id.cover)
            ?: throw missingViewException(contentView, R.id.cover)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.repostButton)
            ?: throw missingViewException(contentView, R.id.repostButton)
        ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.sendCommentConstraintLayout)
            ?: throw missingViewException(contentView, R.id.sendCommentConstraintLayout)
        val socialText = ViewBindings.findChildViewById<SocialEditText>(contentView, R.id.socialText)
            ?: throw missingViewException(contentView, R.id.socialText)
        val loadingProgress = ViewBindings.findChildViewById<ProgressBar>(contentView, R.id.progress)
            ?: throw missingViewException(contentView, R.id.progress)
        val leftIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.leftIcon)
            ?: throw missingViewException(contentView, R.id.leftIcon)
        val rightIcon = ViewBindings.findChildViewById<ImageView>(contentView, R.id.rightIcon)
            ?: throw missingViewException(contentView, R.id.rightIcon)
        val listView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.sendCommentListView)
            ?: throw missingViewException(contentView, R.id.sendCommentListView)
        ViewBindings.findChildViewById<Space>(contentView, R.id.sendCommentSpace)
            ?: throw missingViewException(contentView, R.id.sendCommentSpace)
        val headerView = ViewBindings.findChildViewById<View>(contentView, R.id.headerView)
            ?: throw missingViewException(contentView, R.id.headerView)
        val headerBlock = ToolbarContainerBinding.bind(headerView)
        val pageContent = SocialPostBinding(
            contentRoot, avatarImage, firstIcon, coverImage, actionButton, socialText,
            loadingProgress, leftIcon, rightIcon, listView, headerBlock
        )
        val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.tabView)
            ?: throw missingViewException(rootView, R.id.tabView)
        // Bound only to check that the tab view's children exist; the binding itself is not kept.
        CoordinatorTabBinding.bind(tabView)
        val coordinatorLayout = rootView as CoordinatorLayout
        binding = CoordinatorPageBinding(coordinatorLayout, pageContent)
        // The layout is set before the ITEM check, so an activity that finishes immediately has
        // still inflated and shown it.
        setContentView(coordinatorLayout)

        commentableItem = intent?.extras?.getParcelable("ITEM")
        if (commentableItem == null) {
            finish()
            return
        }

        // The adjuster runs once, right before socialText is first drawn, when its measured size
        // is known; the listener then removes itself.
        OneShotPreDrawListener.add(
            binding.pageContent.socialText,
            PreviewWidthAdjuster(binding.pageContent.socialText, this)
        )

        with(binding.pageContent) {
            listView.adapter = commentAdapter
            // Each time the helper triggers, refresh runs; showComments sets isLoading back to
            // false after appending a later page.
            loadMoreHelper = LoadMoreHelper(OnMoreListener { this@SendCommentActivity.refresh() }, listView, 10)
            listView.layoutManager = LinearLayoutManager(this@SendCommentActivity, LinearLayoutManager.VERTICAL, false)

            socialText.listener = CommentSearchListener(this@SendCommentActivity)
            socialText.postDelayed(DispatchRunnable(this, 5), 100)

            actionButton.setOnClickListener(ActionClickListener(this@SendCommentActivity, this, 4))

            // Shows the signed-in user's profile image; with no current user or no image the URI
            // passed is null.
            coverImage.setImageURI(currentUserManager.currentUser?.profile?.image)

            firstIcon.setOnClickListener(ItemClickListener(this, this@SendCommentActivity, 2))
            leftIcon.setGoneOrVisible(true)
            leftIcon.setOnClickListener(DispatchingClickListener(this@SendCommentActivity, this, 3))
        }

        // A reply titles the toolbar with the parent's username and passes the parent to the
        // presenter before onAttach and setCommentableItem run; otherwise the plain comment title
        // is used.
        intent.getParcelableExtra<Comment>("PARENT_COMMENT")?.let { parentComment ->
            binding.pageContent.headerBlock.toolbar.root.title = getString(R.string.comment_reply_tittle, parentComment.user?.username)
            presenter.setParentComment(parentComment)
        } ?: run {
            binding.pageContent.headerBlock.toolbar.root.title = getString(R.string.comment_tittle)
        }

        // The toolbar must be the support action bar before supportActionBar below is non-null;
        // its home button is then handled in onOptionsItemSelected.
        setSupportActionBar(binding.pageContent.headerBlock.toolbar.root)
        applyStatusBarPadding(this, binding.pageContent.headerBlock.root)
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(R.drawable.ic_yellow_back_black)
            this?.setHomeButtonEnabled(true)
        }
        StatusBarWorkaround.applyTo(this)
        // Attach first, then give the presenter the item, so it receives the item only while it
        // has its view.
        presenter.onAttach()
        // Relies on the ITEM extra read above; onCreate returns early when it is missing.
        presenter.setCommentableItem(commentableItem!!)
    }

    /**
     * Builds the error used by every lookup in onCreate; the message carries the full resource
     * name from getResourceName, so the missing view can be found in the layout.
     */
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    /**
     * The toolbar's up arrow behaves like the system back action; other items fall through to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Releases the toolbar as action bar before the presenter is detached.
        setSupportActionBar(null)
        presenter.onDetach()
    }

    /**
     * isFirst replaces the whole list; later pages are appended. Example: 10 users shown plus a
     * page of 10 submits a list of 20. Only the append path clears the load-more flag.
     */
    override fun showComments(comments: List<User>, isFirst: Boolean) {
        if (isFirst) {
            commentAdapter.submitList(comments)
        } else {

            // Copies the current list into a new list, so the adapter gets a different list
            // instance from the one it is showing.
            val newComments = if (commentAdapter.currentList.isNotEmpty()) {
                commentAdapter.currentList.toMutableList().plus(comments)
            } else {
                comments
            }
            commentAdapter.submitList(newComments)
            loadMoreHelper.isLoading = false
        }
    }

    /**
     * Shows the shared login dialog tagged "Comment", with one callback for each of its two
     * outcomes.
     */
    override fun showError() {
        DialogUtils.showLoginDialog(
            this,
            "Comment",
            { -> ActionFunction(this, 3)() },
            { -> CallbackDispatcher(this, 4)() }
        )
    }

    /**
     * Shows a non-cancelable dialog with the leave warning and a single confirm button, so the
     * user can only close it by confirming.
     */
    override fun clearInput() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.warning_leave_activity))
            .setCancelable(false)
            .setPositiveButton(R.string.confirm, SendCommentClickListener())
            .show()
    }

    /**
     * Also the load-more callback, so scrolling near the end leads to clearMentionSearch on the
     * presenter.
     */
    override fun refresh() {
        presenter.clearMentionSearch()
    }

    /**
     * Toggles the progress bar inside the page content.
     */
    override fun setProgressVisible(visible: Boolean) {
        setVisibleState(binding.pageContent.loadingProgress, visible)
    }

    /**
     * Asks for notification permission only when the helper finds it needed; its result goes to an
     * ActionHandler built around the new comment.
     */
    override fun showNewComment(comment: Comment) {
        val onNeeded = ActionHandler(comment, this, 1)
        SongLikeHelper.requestNotificationPermissionIfNeeded(
            this,
            getString(R.string.notification_permission_commented_title),
            getString(R.string.notification_permission_commented_message),
            { onNeeded(it) }
        )
    }

    /**
     * Sizes the avatar image from the loaded image's shape: 1200 by 800 gives 1.5, and with height
     * set to wrap content the view derives its height from its width and that ratio. A null info
     * leaves the view unchanged.
     */
    fun applyImageAspectRatio(info: ImageInfo?) {
        info?.let {
            val ratio: Float = info.width.toFloat() / info.height
            binding.pageContent.avatarImage.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.pageContent.avatarImage.setAspectRatio(ratio)
        }
    }

    // Inserts the picked user as a colored mention into the comment text.
    private fun onMentionSelected(selectedUser: User) {
        // Highlight color is resolved against this activity's theme at the moment a user is
        // picked.
        binding.pageContent.socialText.insertMention(ContextCompat.getColor(this, R.color.text_highlight), selectedUser)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
