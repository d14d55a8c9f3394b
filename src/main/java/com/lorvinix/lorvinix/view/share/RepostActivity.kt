/*
 * Lets the user repost a song with a comment. onCreate reads the song from the launching intent,
 * fills the header with its cover, name and uploader, and wires the send button to the injected
 * CommentPresenter. The presenter is attached at the end of onCreate and detached in onDestroy.
 * The RepostView overrides below toggle the send progress bar, close the screen with a toast on
 * success, or show a blocking error dialog.
 */
package com.lorvinix.lorvinix.view.share

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.core.common.presenter.share.CommentPresenter
import app.core.common.manager.CurrentUserManager
import app.ui.BaseActivity
import app.core.common.ui.contract.RepostView
import app.core.common.util.KeyboardHelper
import app.core.common.util.view.applyClickEffect
import app.core.common.util.view.hideKeyboard
import app.core.common.util.view.showKeyboardWithFocus
import app.shared.view.ext.common.changeViewMargin
import app.shared.view.ext.common.setBlurredImageBackground
import app.shared.view.ext.common.showCustomToast
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject

class RepostActivity : BaseActivity(), RepostView {

    companion object {
        /**
         * Does nothing on click, because an AlertDialog button already closes its dialog.
         */
        object DismissDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
            }
        }
    }

    /**
     * Set only from the "SONG" extra in onCreate. The header setup and the send handler both read
     * it, so the launching intent must carry that extra.
     */
    lateinit var song: Song
    @Inject
    lateinit var presenter: CommentPresenter<RepostView>
    @Inject
    lateinit var currentUserManager: CurrentUserManager

    override fun getScreenName(): String = "Repost song"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repost)

        // Get data from activity
        intent?.let {
            it.getParcelableExtra<Song>("SONG")?.let {
                song = it
            }
        }

        // Setup toolbar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val toolbarLayout = findViewById<View>(R.id.toolbarLayout)
        changeViewMargin(this, toolbarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_sv_close)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        KeyboardHelper(this)

        supportActionBar?.setTitle(R.string.repostAndComment)

        val commentCover = findViewById<SimpleDraweeView>(R.id.commentCover)
        commentCover.setImageURI(song.image)

        val commentTitle = findViewById<TextView>(R.id.commentTitle)
        commentTitle.text = song.name

        val commentSubtitle = findViewById<TextView>(R.id.commentSubtitle)
        commentSubtitle.text = song.user?.username

        // The blurred background is set only when the song has an image. Otherwise the view stays
        // as the layout defines it.
        song.image?.let {
            val blurBackground = findViewById<SimpleDraweeView>(R.id.background)
            setBlurredImageBackground(blurBackground, it)
        }

        val commentSendEditText = findViewById<EditText>(R.id.commentSendEditText)
        // Deferred by 100 ms on the view's handler, so focus and the keyboard are requested after
        // onCreate has returned and the window is set up.
        commentSendEditText.postDelayed({
            findViewById<EditText>(R.id.commentSendEditText).showKeyboardWithFocus()
        }, 100)

        findViewById<TextView>(R.id.commentSendButton).applyClickEffect()
        findViewById<TextView>(R.id.commentSendButton).setOnClickListener {

            val sendMessage = findViewById<EditText>(R.id.commentSendEditText).text.toString()
            // Blank or whitespace-only input is not sent; it just refocuses the field. Non-blank
            // text is sent as typed, without trimming, so "  hi " goes out with its spaces.
            if (sendMessage.trim().isNotEmpty()) {
                // The progress bar is shown before the call. The RepostView callbacks below handle
                // what follows.
                setSendProgressVisible(true)
                findViewById<EditText>(R.id.commentSendEditText).hideKeyboard()
                presenter.sendComment(song, sendMessage)

                // Tracked when the send starts, not when it succeeds.
                analytics().trackEvent(
                        "send comment",
                        mapOf("id" to song.id, "type" to song.type)
                )
            } else {
                findViewById<EditText>(R.id.commentSendEditText).showKeyboardWithFocus()
            }
        }

        val commentSendAvatar = findViewById<SimpleDraweeView>(R.id.commentSendAvatar)
        // Either link in the chain may be null, which gives a null image URI.
        val userAvatarImageRequest = currentUserManager.currentUser?.profile?.image
        commentSendAvatar.setImageURI(userAvatarImageRequest)

        // Attached last, after every view has been set up.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter lets go of this view while the
        // activity is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun setSendProgressVisible(show: Boolean) {
        findViewById<ProgressBar>(R.id.commentSendProgressbar).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the success toast and closes the screen. The returned comment itself is not used.
     */
    override fun onCommentSent(comment: Comment) {
        showCustomToast(this, resources.getString(R.string.repost_success), false)
        finish()
    }

    override fun showSendError() {
        // Not cancelable, so the positive button is the only way to close it. The typed text stays
        // in the field for another attempt.
        AlertDialog.Builder(this).run {
            setMessage(resources.getString(R.string.comment_send_fail))
            setCancelable(false)
            setPositiveButton(R.string.dialog_positive_yap, DismissDialogListener)
            show()
        }
    }
}
