/*
 * Shows the comment thread for a playable item that arrives in the intent extra "ITEM", and closes
 * at once if that extra is missing. Clicks on the views are passed to the injected presenter, and
 * the presenter updates the screen through the CommentView callbacks below: header, count, list
 * changes, input state and dialogs. The presenter must be attached and given the item before
 * comments are loaded and it is started, and it is detached in onDestroy. The list is drawn
 * bottom-up, and a LoadMoreHelper calls back into the presenter to load comments when the list is
 * scrolled.
 */
package com.lorvinix.lorvinix.view.comment

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.analytics.HitBuilders
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.viewmodel.UserViewModel
import com.lorvinix.lorvinix.viewmodel.ItemViewModel
import com.lorvinix.lorvinix.model.data.comment.CommentModel
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.entity.GenericItem
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.presenter.comment.MvpPresenter
import com.lorvinix.lorvinix.utils.extension.beActivatedIf
import com.lorvinix.lorvinix.utils.extension.hide
import com.lorvinix.lorvinix.utils.extension.loadImage
import com.lorvinix.lorvinix.utils.extension.setVisible
import com.lorvinix.lorvinix.utils.extension.setVisibleIf
import com.lorvinix.lorvinix.utils.extension.shake
import com.lorvinix.lorvinix.utils.extension.show
import com.lorvinix.lorvinix.utils.LoadMoreHelper
import com.lorvinix.lorvinix.utils.LoginDialogHelper
import com.lorvinix.lorvinix.utils.LoginDialogListener
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.comment.CommentAdapter
import com.lorvinix.lorvinix.view.adapter.comment.CommentPresenter
import com.lorvinix.lorvinix.view.listener.ScrollToTopCallback

import javax.inject.Inject
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView


class CommentActivity : BaseActivity(), CommentView {
    /**
     * Each view property calls findViewById on every read and keeps nothing, so these only work
     * after setContentView has run in onCreate.
     */
    private val commentRootView: View get() = findViewById(R.id.commentRootView)
    private val commentClose: View get() = findViewById(R.id.commentClose)
    private val commentRecyclerview: RecyclerView get() = findViewById(R.id.commentRecyclerview)
    private val commentEditText: EditText get() = findViewById(R.id.commentEditText)
    private val commentSentIcon: View get() = findViewById(R.id.commentSentIcon)
    private val commentLike: View get() = findViewById(R.id.commentLike)
    private val commentFilterComments: View get() = findViewById(R.id.commentFilterComments)
    private val commentCoverPresszone: View get() = findViewById(R.id.commentCoverPresszone)
    private val noNetworkTitle: TextView get() = findViewById(R.id.noNetworkTitle)
    private val commentCover: SimpleDraweeView get() = findViewById(R.id.commentCover)
    private val commentTitle: TextView get() = findViewById(R.id.commentTitle)
    private val commentSubtitle: TextView get() = findViewById(R.id.commentSubtitle)
    private val commentBackground: SimpleDraweeView get() = findViewById(R.id.commentBackground)
    private val commentCountTitle: TextView get() = findViewById(R.id.commentCountTitle)
    private val commentEmptyLayout: View get() = findViewById(R.id.commentEmptyLayout)
    private val commentTagUser: TextView get() = findViewById(R.id.commentTagUser)
    private val commentProgressbar: ProgressBar get() = findViewById(R.id.commentProgressbar)


    /**
     * The adapter gets this same instance cast to CommentPresenter, so the injected object must be
     * usable as both types.
     */
    @Inject
    lateinit var presenter: MvpPresenter<CommentView, CommentModel>

    /**
     * Assigned in onCreate only after the item check passes, so resetLoadMore would throw if it
     * ran after an early finish.
     */
    protected lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Stays null when the extra is absent, and that makes onCreate finish before any other setup.
     */
    private var playableItem: PlayableItem? = null

    /**
     * Detects the soft keyboard by comparing the root view's height with the visible window frame.
     * For example, a root of 2000 px with a visible frame of 1200 px gives a difference of 800; at
     * density 3, 200 dp is 600 px, so the close button is shown.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas ->
        val r = Rect()
        commentRootView.getWindowVisibleDisplayFrame(r)
        val heightDiff = commentRootView.rootView.height - (r.bottom - r.top)

        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)

        setVisibleIf(commentClose, heightDiff > dp)
    }

    /**
     * Handed to LoadMoreHelper; each time the helper calls it, the presenter is asked to load
     * comments.
     */
    private val scrollToTopCallback = object : ScrollToTopCallback {
        override fun onScrollToTop() {
            presenter.loadComments()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)

        playableItem = intent?.extras?.getParcelable<PlayableItem>("ITEM")

        // Returning here skips all view wiring and presenter calls, so the playableItem!! further
        // down cannot see null.
        if (playableItem == null) {
            finish()
            return
        }

        commentRecyclerview.apply {
            show()
            setHasFixedSize(true)
            // reverseLayout is true, so position 0 sits at the bottom and scrollToTop's
            // smoothScrollToPosition(0) moves to that bottom-anchored item.
            layoutManager = LinearLayoutManager(this@CommentActivity, LinearLayoutManager.VERTICAL, true)
            adapter = CommentAdapter(presenter as CommentPresenter)
        }

        loadMoreHelper = LoadMoreHelper(
                scrollToTopCallback,
                commentRecyclerview,
                3
        )

        commentEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
                // Backspace pressed on an empty input or at its start
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    // Matching against the empty regex is true only for empty text; selectionStart
                    // 0 also covers a cursor placed at the start of non-empty text. Returning
                    // false below lets the EditText still handle the key.
                    if (commentEditText.text.toString().matches("".toRegex()) || commentEditText.selectionStart == 0) {
                        presenter.onBackspaceEmpty()
                    }
                }
                return false
            }
        })

        commentSentIcon.setOnClickListener {
            val message = commentEditText.text.toString()

            // Characters up to and including the space character are trimmed, so a message made
            // only of whitespace shakes the field and is not sent.
            if (message.trim { it <= ' ' }.isNotEmpty()) {
                presenter.sendComment(message)

                val item = playableItem as GenericItem
                // The analytics event uses the item's type as its action and its id as its label.
                analytics().tracker.send(HitBuilders.EventBuilder()
                        .setCategory("comment")
                        .setAction(item.type)
                        .setLabel(item.id)
                        .build()
                )

                // Input stays disabled after sending until setInputEnabled(true) is called through
                // CommentView.
                setInputEnabled(false)

            } else {
                commentEditText.shake()
            }
        }

        commentClose.setOnClickListener { finish() }

        commentLike.setOnClickListener {
            // The lambda gets the like state back and sets the button's activated state from it.
            presenter.like {
                commentLike.beActivatedIf(it)
            }
        }

        commentFilterComments.setOnClickListener { showFilterDialog() }

        commentCoverPresszone.setOnClickListener { presenter.showPresszone() }

        noNetworkTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white))

        // The presenter is attached before it gets the item, loads comments and starts, so its
        // callbacks can already reach this view.
        presenter.onAttach(this)
        presenter.setPlayableItem(playableItem!!)
        presenter.loadComments()
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed only in onDestroy.
        commentRootView.addOnLayoutChangeListener(layoutChangeListener)

        analytics().trackScreen("Comment")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter, then removes the keyboard listener from the root view.
        presenter.onDetach()
        commentRootView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /* CommentView Callback */

    override fun showHeader(item: ItemViewModel?, userViewModel: UserViewModel, isFavorite: Boolean) {
        (commentCover as SimpleDraweeView).setImageURI(item?.cover)
        // A null item leaves the title text empty, and the subtitle always shows the user's
        // nickname.
        commentTitle.text = item?.title
        commentSubtitle.text = userViewModel.nickName
        commentLike.beActivatedIf(isFavorite)
    }

    override fun setBackgroundImage(uri: Uri?) {
        // A null uri returns early and leaves the current background unchanged.
        loadImage(commentBackground, uri ?: return)
    }

    override fun setCommentCount(count: Int) {
        // The count is formatted into the comment_count string resource.
        commentCountTitle.text = resources.getString(R.string.comment_count, count)
    }

    override fun refreshList() {
        // Redraws the whole list; the two methods below report single removals and ranged inserts
        // instead, so the list can animate them.
        commentRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun notifyItemRemoved2(position: Int) {
        commentRecyclerview.adapter?.notifyItemRemoved(position)
    }

    override fun notifyItemsInserted(startPosition: Int, count: Int) {
        commentRecyclerview.adapter?.notifyItemRangeInserted(startPosition, count)
    }

    override fun showList() {
        commentRecyclerview.show()
        commentEmptyLayout.hide()
    }

    /* END - CommentView Callback */

    override fun confirmDeleteComment(comment: Comment) {
        // The dialog cannot be cancelled by tapping outside it; only the positive button deletes
        // the comment, and cancel just closes the dialog.
        AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.comment_delete_dialog_title))
                .setCancelable(false)
                .setPositiveButton(R.string.comment_delete, { dialogInterface, i -> presenter.deleteComment(comment) })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
    }

    override fun clearInput() {
        // Clears the tagged nickname as well as the typed text.
        commentTagUser.text = ""
        commentEditText.setText("")
    }

    override fun scrollToTop() {
        commentRecyclerview.smoothScrollToPosition(0)
    }

    override fun navigateToLogin() {
        LoginDialogHelper.navigate(this, this)
    }

    override fun hideProgress() {
        // Only hides the progress bar; nothing in this class shows it again.
        commentProgressbar.setVisible(false)
    }

    override fun hideInput() {
        // Hides the text field, the tag label and the send icon together.
        commentEditText.hide()
        commentTagUser.hide()
        commentSentIcon.hide()
    }

    override fun setInputEnabled(enabled: Boolean) {
        commentEditText.isEnabled = enabled
        commentSentIcon.isEnabled = enabled
        commentSentIcon.isClickable = enabled
        // A disabled send icon is drawn at half opacity and does not react to clicks.
        commentSentIcon.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun showTagUser(nickName: String) {
        commentTagUser.text = nickName
    }

    override fun showLoginDialog(loginMethod: String) {
        // The login method string goes to LoginDialogListener, which the positive button uses.
        AlertDialog.Builder(this)
                .setTitle(R.string.dialog_login)
                .setMessage(R.string.dialog_this_action_require_login)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_check, LoginDialogListener(this, loginMethod))
                .setNegativeButton(R.string.dialog_cancel, null)
                .create()
                .show()
    }

    override fun showEmptyView() {
        // Swaps the list for the empty layout; showList does the reverse.
        commentRecyclerview.hide()
        commentEmptyLayout.show()
    }

    override fun resetLoadMore() {
        // Only clears loadMoreHelper's isLoading flag.
        loadMoreHelper.isLoading = false
    }

    /**
     * Shows the dialog for choosing how comments are filtered.
     */
    private fun showFilterDialog() {
        // The presenter's current filter index is pre-checked in the single-choice list. Picking
        // that same index only closes the dialog. Picking 0 or 1 otherwise sets the filter, so
        // with filter 1 set, tapping 0 calls setFilterType(0); any other index only closes the
        // dialog.
        val builder = AlertDialog.Builder(this)
        val selectedFilterIndex = presenter.getFilterType()

        builder.setSingleChoiceItems(R.array.comments_filter, selectedFilterIndex) { dialog, which ->
            if (which == selectedFilterIndex) {
                dialog.dismiss()
            } else {
                when (which) {
                    0 -> presenter.setFilterType(0)
                    1 -> presenter.setFilterType(1)
                }
                dialog.dismiss()
            }
        }
        (builder.create()).show()
    }

    companion object
}
