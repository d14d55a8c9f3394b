/*
 * Lets the user write a comment on the item passed under "ITEM", or a reply when a
 * "PARENT_COMMENT" extra is present, and returns the posted comment to the caller. onCreate closes
 * the screen at once if the item is missing. Otherwise it sets up the send button, avatar and
 * toolbar, then attaches itself to the presenter before giving it the item. From then on the
 * presenter drives the screen through showProgress, showSendFailDialog and finishWithComment,
 * until onDestroy detaches it.
 */
package com.lorvinix.lorvinix.view.comment.send

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import app.extensions.common.ui.util.applyInsets
import app.main.core.manager.CurrentUserManager
import app.main.core.presenter.comment.send.SendCommentPresenter
import app.ui.BaseActivity
import app.main.core.ui.comment.send.RequestFocusTask
import app.main.core.ui.comment.send.SendClickListener
import app.main.core.ui.comment.send.SendCommentView
import app.main.core.util.KeyboardHelper
import app.main.core.util.view.setVisible
import app.main.core.util.view.setupButton

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CommentableItem

import javax.inject.Inject
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout


class SendCommentActivity : BaseActivity(), SendCommentView {
    /**
     * Each view property is a getter that calls findViewById on every access, so it only works
     * after setContentView has run.
     */
    private val commentSendEditText: EditText get() = findViewById(R.id.commentSendEditText)
    private val commentSendButton: View get() = findViewById(R.id.commentSendButton)
    private val commentSendAvatar: SimpleDraweeView get() = findViewById(R.id.commentSendAvatar)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val commentSendProgressbar: ProgressBar get() = findViewById(R.id.commentSendProgressbar)


    @Inject
    lateinit var presenter: SendCommentPresenter<SendCommentView>
    @Inject
    lateinit var currentUserManager: CurrentUserManager
    override fun getScreenName(): String? =
        "Comment send"

    /**
     * Filled from the intent in onCreate; the early return there means every later use in onCreate
     * sees a non-null value.
     */
    private var commentableItem: CommentableItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_comment)

        commentableItem = intent?.extras?.getParcelable("ITEM")

        // With no item there is nothing to comment on, and returning skips attaching the presenter
        // along with the rest of setup.
        if (commentableItem == null) {
            finish()
            return
        }

        // The focus request is posted to the edit text with a 100 ms delay, so it runs on the UI
        // thread after onCreate has returned.
        commentSendEditText.postDelayed(RequestFocusTask(this), 100)

        commentSendButton.setupButton()
        commentSendButton.setOnClickListener(SendClickListener(this))

        commentSendAvatar.setImageURI(currentUserManager.currentUser?.profile?.image)

        // In a reply, the title names the parent's user and the presenter is given the parent;
        // with no extra, the run branch sets the plain send title instead.
        intent.getParcelableExtra<Comment?>("PARENT_COMMENT")?.let {
            toolbar.title = getString(R.string.comment_reply_to, it.user?.username)
            presenter.setParentComment(it)
        } ?: run {
            toolbar.title = getString(R.string.comment_send_title)
        }
        setSupportActionBar(toolbar)

        applyInsets(toolbarLayout)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up button shows a close icon; tapping it reaches onOptionsItemSelected, which treats
        // it as a back press.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_sv_close)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        KeyboardHelper(this)

        presenter.attachView(this)
        // The non-null assertion relies on the early return above.
        presenter.setCommentableItem(commentableItem!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The toolbar is released as the action bar and this view is detached, so the presenter
        // holds no reference to a destroyed activity.
        setSupportActionBar(null)
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the home press as handled after it has been turned into a back
            // press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must press the button; its
     * empty listener only closes the dialog, and the typed text stays.
     */
    override fun showSendFailDialog() {
        AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.comment_send_fail))
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_positive_yap) { _, _ -> }
                .show()
    }

    override fun showProgress(isShow: Boolean) {
        commentSendProgressbar.setVisible(isShow)
    }

    /**
     * The caller receives the comment under "COMMENT" together with RESULT_OK.
     */
    override fun finishWithComment(comment: Comment) {
        val result = Intent().apply { putExtra("COMMENT", comment) }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
