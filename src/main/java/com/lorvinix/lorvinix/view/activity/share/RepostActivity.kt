/*
 * Lets the signed-in user repost the song passed in the intent under "SONG", adding a message with
 * user mentions. onCreate inflates the layout, checks each required view by ID, builds the binding
 * by hand, fills the song card and then wires the mention listener to the injected presenter. The
 * presenter answers through the CommentView callbacks: showComments fills the mention list,
 * setRefreshing toggles the spinner and showCommentPosted closes the screen. presenter.onAttach in
 * onCreate is paired with onDetach in onDestroy. The song extra must be present, because onCreate
 * reads the lateinit song field and it throws when unset.
 */
package com.lorvinix.lorvinix.view.activity.share

import feed.adapter.UserAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.hilt.Hilt_RepostActivity
import app.activity.hilt.CommentView
import app.activity.hilt.RepostDialogClickListener
import app.callback.RefreshListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.PostSong
import com.lorvinix.lorvinix.view.widget.SocialEditText
import app.core.Exclusive
import app.core.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PostSongEditorBinding
import app.binding.ToolbarContainerBinding
import javax.inject.Inject
import app.presenter3.CommentContract
import app.support.AppHelper
import app.support.DialogUtils
import app.support.LoadMoreHelper
import app.support.StatusBarWorkaround
import app.util.applyStatusBarPadding
import app.util.setBlurredUriString
import app.util.setGone
import app.util.hideKeyboard
import app.util.showKeyboard

@AndroidEntryPoint
class RepostActivity : Hilt_RepostActivity(), CommentView, RefreshListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var currentUserManager: SessionManager

    @Inject
    lateinit var presenter: CommentContract

    private lateinit var song: Song
    private lateinit var loadMoreHelper: LoadMoreHelper
    lateinit var binding: PostSongEditorBinding
    /**
     * Built on first use; tapping a suggested user hands that user to UserTagHandler, which writes
     * the mention into the input.
     */
    private val tagUserAdapter: UserAdapter by lazy {
        UserAdapter(UserTagHandler(this))
    }

    /**
     * With replace the new users become the whole list; otherwise they are appended, so 10 shown
     * plus 10 arriving gives 20, and the loading flag is cleared so LoadMoreHelper can ask for
     * another page.
     */
    override fun showComments(tagUsers: List<User>, replace: Boolean) {
        if (replace) {
            tagUserAdapter.submitList(tagUsers)
        } else {
            val originUsers = tagUserAdapter.currentList
            // When nothing is shown yet the incoming list is submitted as it is, with no copy.
            val newTagUsers = if (originUsers.isNotEmpty()) {
                mutableListOf<Any>().also { it.addAll(originUsers) }.also { it.addAll(tagUsers) }
            } else {
                tagUsers
            } as List<User>
            tagUserAdapter.submitList(newTagUsers)
            loadMoreHelper.isLoading = false
        }
    }

    /**
     * The spinner is shown only while refreshing is true.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding.progress.isGone = !refreshing
    }

    /**
     * A refresh asks the presenter to dismiss mentions and reloads nothing here.
     */
    override fun refresh() {
        presenter.dismissMentions()
    }

    /**
     * The posted comment is not read; a success toast is shown and the screen closes.
     */
    override fun showCommentPosted(comment: Comment) {
        AppHelper.showToast(this, resources.getString(R.string.repost_post_success), false)
        finish()
    }

    /**
     * Inserts the chosen user as a mention in the text_mention color, then moves the cursor to the
     * end so typing continues after the mention.
     */
    private class UserTagHandler(private val activity: RepostActivity) : (User) -> Unit {
        override fun invoke(user: User) {
            val color = ContextCompat.getColor(activity, R.color.text_mention)
            activity.binding.input.insertMention(color, user)
            activity.binding.input.setSelection(activity.binding.input.length())
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onAttach()
        val view = layoutInflater.inflate(R.layout.post_song_editor, null, false)
        // Throws with the resource name of any required view the layout lacks, so a bad layout
        // fails at once in onCreate.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // These two views are only checked for presence and are not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.repostConstraintLayout) ?: missingView(R.id.repostConstraintLayout)
        ViewBindings.findChildViewById<View>(view, R.id.clapStep2View2) ?: missingView(R.id.clapStep2View2)
        val layout = view as ConstraintLayout
        val cover = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.cover) ?: missingView(R.id.cover)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.repostButton) ?: missingView(R.id.repostButton)
        val input = ViewBindings.findChildViewById<SocialEditText>(view, R.id.socialText) ?: missingView(R.id.socialText)
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: missingView(R.id.progress)
        val postSongView = ViewBindings.findChildViewById<PostSong>(view, R.id.postSongView) ?: missingView(R.id.postSongView)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.repostList) ?: missingView(R.id.repostList)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.headerView) ?: missingView(R.id.headerView)
        binding = PostSongEditorBinding(
            layout, cover, button, input, progress, postSongView, list, ToolbarContainerBinding.bind(toolbar)
        )
        setContentView(layout)
        val intent = intent
        if (intent != null) {
            // The song field is set only when the extra is present.
            intent.getParcelableExtra<Song>("SONG")?.let { song = it }
        }
        setSupportActionBar(binding.emptyState.includedBinding.root)
        applyStatusBarPadding(this, binding.emptyState.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_post_song_button_cancel_layer_item)
        supportActionBar?.setHomeButtonEnabled(true)
        // No menu handler takes the home item, so the cancel arrow leaves as Back does.
        binding.emptyState.includedBinding.root.setNavigationOnClickListener { onBackPressed() }
        StatusBarWorkaround.applyTo(this)
        supportActionBar?.setTitle(R.string.repost_title)
        val postSong = binding.song
        val name = song.name ?: ""
        val nickname = song.user?.profile?.nickname ?: ""
        TextUtils.isEmpty(song.lyrics)
        TextUtils.isEmpty(song.synopsis)
        song.isLike
        song.name
        song.user
        song.length
        song.exclusive
        Exclusive.ExclusiveFactory
        song.aiUsage
        song.isLikelyAi
        song.user?.lordeRio?.fansName
        song.album?.name
        postSong.getSongName().text = name
        postSong.getArtistName().text = nickname
        // A null image clears the cover; the blurred background is set only when an image exists.
        postSong.getCover().setImageURI(if (song.image != null) song.image!!.toUri() else null, null)
        song.image?.let { postSong.getBlurBackground().setBlurredUriString(it.toUri().toString()) }
        // The play button is hidden on this card.
        postSong.getPlayBtn().setGone()
        // Runs 100 ms after posting; the input sits at the bottom when empty and at the top once
        // it has text, always aligned to the start.
        binding.input.postDelayed({
            showKeyboard(binding.input)
            binding.input.gravity = (if (TextUtils.isEmpty(binding.input.text)) Gravity.BOTTOM else Gravity.TOP) or Gravity.START
        }, 100)
        binding.button.isActivated = true
        binding.button.setOnClickListener { postComment() }
        // Shows the current user's avatar; it gets null when no user is signed in.
        binding.cover.setImageURI(currentUserManager.currentUser?.profile?.image)
        binding.list.adapter = tagUserAdapter
        // Typing a mention keyword starts a presenter search; dismissing the mention stops it and
        // empties the suggestion list.
        binding.input.listener = object : SocialEditText.MentionListener {
            override fun onMentionQueried(keyword: String) {
                presenter.onMentionKeyword(keyword)
            }

            override fun onMentionDismissed() {
                presenter.stopMentionSearch()
                tagUserAdapter.submitList(emptyList())
            }
        }
        // Created last, after the adapter is set; the append path in showComments relies on it.
        loadMoreHelper = LoadMoreHelper(this, binding.list, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    private fun postComment() {
        // The message keeps its mention formatting; the keyboard is hidden once the request is
        // sent, and the result comes back through showCommentPosted.
        val comment = binding.input.getFormattedMessage()
        presenter.postComment(song, comment)
        hideKeyboard(binding.input)
    }

    /**
     * The share-failed dialog can only be closed with its OK button.
     */
    override fun showEmptyState() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.everyone_panel_tip_share_fail))
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_button_ok, RepostDialogClickListener())
            .show()
    }

    /**
     * Opens the login prompt; accepting goes to phone login, and dismissing the prompt leaves the
     * screen as Back does.
     */
    override fun hideProgress() {
        DialogUtils.showLoginDialog(this, "Repost song",
            listener = {
                if (it) {
                    AppHelper.gotoMainPagePhoneLogin(this)
                }
            },
            dismissListener = {
                onBackPressed()
            }
        )
    }

    /**
     * Uses the same screen name that is passed to the login prompt.
     */
    override fun getScreenName() = "Repost song"
}
