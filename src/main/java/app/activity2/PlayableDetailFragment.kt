package app.activity2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.account.ui.BaseNavigationFragment
import app.adapters.PlayableListFragment
import app.binding.FragmentPlayableDetailBinding
import app.comments.ui.CommentFragment
import app.core.Entity2
import app.core.LikeSyncManager
import app.display.PlayableListItem
import app.display.Presentable
import app.display.SongItem
import app.display.UserItem
import app.lorderio.SongDetailFragment
import app.share.ShareAction
import app.ui.anim.ShareBottomSheetDialog
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import comment.CommentView

/**
 * Detail page shared by songs ([SongDetailFragment]) and playable lists ([PlayableListFragment]).
 * The page (toolbar, header section, follow and like state, comment section) lives in
 * [pageBinding]; a subclass inflates its own body into [contentView] before calling
 * super.onCreateView, and renders the item in [bindViewModel]. The comment presenter behind
 * [detailPresenter] drives the page through [ActivityCallbacks].
 */
abstract class PlayableDetailFragment<T : PlayableItem> : BaseNavigationFragment(), ActivityCallbacks {

    /**
     * The page around the subclass body. Set in onCreateView.
     */
    lateinit var pageBinding: FragmentPlayableDetailBinding

    /**
     * The subclass body, set before super.onCreateView; each subclass adds it to the page in its
     * own onViewCreated.
     */
    var contentView: View? = null

    /**
     * The comment presenter of the shown item.
     */
    abstract val detailPresenter: CommentView<T>

    /**
     * Renders the item; called with each item the presenter shows.
     */
    abstract fun bindViewModel(viewModel: Presentable)

    /** Action button of the header section (the song page's More button, which opens its menu). */
    abstract fun bindViews()

    /** Called once the view exists, before the item is shown. */
    abstract fun setupViews()

    /** Play button of the header section. */
    abstract fun initState()

    /** Follow button of the owner banner. */
    abstract fun observeData()

    /** More button of the header section (the song page's owner button, which opens its editor). */
    abstract fun saveState()

    /** Called when the view is destroyed. */
    abstract fun releaseBindings()

    /** Loads the page state of the shown item (comments and the like) again. */
    abstract fun restoreState()

    abstract fun setProgressVisible(visible: Boolean)

    /**
     * Comment box: the presenter checks login and phone verification, then calls
     * [showAccreditedOnly].
     */
    open fun onResumeState() {
        detailPresenter.refresh()
    }

    /**
     * Called from onResume; re-reads the mute and block state of the loaded comments.
     */
    open fun onResumeView() {
        detailPresenter.hideLoading()
    }

    /**
     * Pull to refresh and reload actions.
     */
    open fun reload() {
        onReloadRequested()
    }

    open fun onReloadRequested() {
        restoreState()
    }

    /**
     * The comments of the item, as the presenter last sent them. Subclasses render them. The
     * comment section's visibility stays with the presenter, so an item without comments still
     * offers its comment box.
     */
    open fun showPlayables(list: List<Entity2>) = Unit

    fun pageBinding(): FragmentPlayableDetailBinding = pageBinding

    /**
     * The item this page was opened with, stored under "ITEM" by [newInstance].
     */
    @Suppress("UNCHECKED_CAST")
    fun argumentItem(): T? = arguments?.getParcelable<PlayableItem>("ITEM") as T?

    override fun onFragmentStart() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageBinding = FragmentPlayableDetailBinding.inflate(inflater, container, false)
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter keeps the item once shown; a recreated view shows the stored one. It is
        // shown before the presenter attaches, which reads it.
        argumentItem()?.let { detailPresenter.showItem(it) }
        setupViews()
        bindListeners()
        restoreState()
        // The item is then loaded: the stored copy, or the API's when none is stored.
        detailPresenter.setLikeEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        onResumeView()
    }

    override fun onDestroyView() {
        releaseBindings()
        super.onDestroyView()
    }

    override fun bindListeners() {
        pageBinding.toolbar.setNavigationOnClickListener { canGoBack() }
        pageBinding.innerRefresh.setOnRefreshListener { reload() }
        pageBinding.sectionOne.moreButton.setOnClickListener { saveState() }
        pageBinding.sectionOne.actionButton.setOnClickListener { bindViews() }
        pageBinding.sectionOne.playButton.setOnClickListener { initState() }
        pageBinding.sectionOne.followButton.setOnClickListener { observeData() }
        pageBinding.sectionOne.likeButton.setOnClickListener { detailPresenter.setShareEnabled(!it.isSelected) }
        pageBinding.sectionOne.shareButton.setOnClickListener { detailPresenter.showUiError(eventTracker) }
        pageBinding.sectionOne.addToPlaylistBtn.setOnClickListener { detailPresenter.dismiss() }
        pageBinding.commentInput.setOnClickListener { onResumeState() }
        pageBinding.commentMore.setOnClickListener { openComments() }
    }

    /**
     * Opens the full comment list of the item.
     */
    fun openComments() {
        addChildFragment(CommentFragment.newInstance(detailPresenter.getItem()))
    }

    fun openUserProfile(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    private fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun toast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun showShareDialog(action: ShareAction) {
        ShareBottomSheetDialog(baseActivity, action).show()
    }

    override fun showShare(action: ShareAction) {
        showShareDialog(action)
    }

    override fun setupShareDialog() {
        detailPresenter.showUiError(eventTracker)
    }

    override fun openReportPage() = HybridWebViewActivity.start(baseActivity, "https://support.example/portal/newticket")

    override fun addSongToLikedItems(manager: LikeSyncManager, song: Song) {
        manager.updateLikeStatus(song, true)
        setLikeState(true)
    }

    override fun updateStatusButton(like: Boolean) {
        pageBinding.sectionOne.followButton.isSelected = like
        pageBinding.sectionOne.followButton.setText(if (like) R.string.button_following else R.string.follow_button)
    }

    override fun setStatusButtonActive(activated: Boolean) {
        pageBinding.sectionOne.followButton.isEnabled = activated
    }

    override fun setFollowed(followed: Boolean) {
        updateStatusButton(followed)
    }

    override fun setFollowEnabled(enabled: Boolean) {
        setStatusButtonActive(enabled)
    }

    override fun setLikeState(liked: Boolean) {
        pageBinding.sectionOne.likeButton.isSelected = liked
    }

    override fun updateLikeButton() {
        setLikeState(detailPresenter.getItem().isLike)
    }

    override fun updateLikeInfo() {
        updateLikeButton()
    }

    override fun setChecked(enabled: Boolean) {
        setLikeState(enabled)
    }

    override fun stopRefreshing() {
        pageBinding.innerRefresh.isRefreshing = false
    }

    override fun updateEmptyState(comments: Boolean, hasMore: Boolean) {
        pageBinding.commentEmpty.visibility = if (comments) View.GONE else View.VISIBLE
        pageBinding.commentMore.visibility = if (hasMore) View.VISIBLE else View.GONE
    }

    override fun showNoticeSnackbar() = toast(R.string.comment_deleted_hint)
    override fun showAlertSnackbar() = toast(R.string.connection_check_network_connection_try_again)
    override fun showMessageSnackbar() = toast(R.string.comment_send_fail)
    override fun showStatusSnackbar() = toast(R.string.dialog_create_successd)
    override fun showErrorSnackbar() = toast(R.string.error)
    override fun showInfoSnackbar() = toast(R.string.content_not_exist)

    override fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.connection_check_network_connection_try_again)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun showErrorMessage(message: String) = toast(message)

    override fun showMessage(message: String) = toast(message)

    override fun setCommentSectionVisible(visible: Boolean) {
        pageBinding.commentSection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showCommentProgress() {
        pageBinding.commentProgress.visibility = View.VISIBLE
    }

    override fun hideCommentProgress() {
        pageBinding.commentProgress.visibility = View.GONE
    }

    override fun showTrackCommentsView(presentable: Presentable) {
        bindViewModel(presentable)
    }

    override fun updateTagList(tags: List<String>) {
        pageBinding.sectionOne.tagsText.text = tags.joinToString(" ") { "#$it" }
        pageBinding.sectionOne.tagsText.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun bindCount(text: String) {
        pageBinding.commentCount.text = text
    }

    override fun showUserOngoingActivities(user: User, ongoingList: List<OngoingActivity>) {
        pageBinding.sectionOne.ongoingTag.visibility = if (ongoingList.isEmpty()) View.GONE else View.VISIBLE
        pageBinding.sectionOne.ongoingTag.setOnClickListener(OngoingActivityClickListener(user, ongoingList, this))
    }

    override fun setLoading(enabled: Boolean) {
        if (enabled) showLoading() else hideLoading()
    }

    override fun showLoading() = setProgressVisible(true)

    override fun hideLoading() {
        setProgressVisible(false)
        stopRefreshing()
    }

    override fun setPhotoImage(imagePath: String) {
        pageBinding.commentAvatar.setImageURI(imagePath)
    }

    override fun showAvatar(image: String) {
        setPhotoImage(image)
    }

    override fun setPlayableUser(item: UserItem) {
        pageBinding.sectionOne.userName.text = item.user.username
        pageBinding.sectionOne.userAvatar.setImageURI(item.user.profile?.image)
    }

    override fun showBanner(user: UserItem) {
        pageBinding.sectionOne.ownerBanner.visibility = View.VISIBLE
        setPlayableUser(user)
        pageBinding.sectionOne.ownerBanner.setOnClickListener { openUserProfile(user.user) }
    }

    override fun showOwnerActions() {
        pageBinding.sectionOne.followButton.visibility = View.GONE
    }

    override fun hideOwnerActions() {
        pageBinding.sectionOne.followButton.visibility = View.VISIBLE
    }

    override fun showOwnerControls() {
        pageBinding.sectionOne.actionButton.visibility = View.VISIBLE
    }

    override fun showPrivacyState(isPrivate: Boolean, isBlocked: Boolean) {
        pageBinding.sectionOne.privacyTag.visibility = if (isPrivate || isBlocked) View.VISIBLE else View.GONE
        if (isBlocked) {
            pageBinding.sectionOne.privacyTag.setText(R.string.author_blocked_message_hint)
        }
    }

    override fun showMenu() {
        pageBinding.sectionOne.moreButton.visibility = View.VISIBLE
    }

    override fun showUnavailable() {
        pageBinding.unavailableView.visibility = View.VISIBLE
        contentView?.visibility = View.GONE
        setCommentSectionVisible(false)
    }

    override fun showComments(comments: List<Entity2>) {
        showPlayables(comments)
    }

    override fun showLoginRequired(method: String) {
        startActivity(Intent(baseActivity, LoginActivity::class.java).apply {
            putExtra("BUNDLE_KEY_LOGIN_METHOD", method)
        })
    }

    override fun showPhoneVerifyRequired() {
        startActivity(Intent(baseActivity, PhoneBindingActivity::class.java))
    }

    /**
     * The user may comment: opens the comment composer for the item.
     */
    override fun showAccreditedOnly() {
        startActivity(Intent(baseActivity, SendCommentActivity::class.java).apply {
            putExtra("ITEM", detailPresenter.getItem())
        })
    }

    override fun showCommentOptions(comment: Comment) {
        confirmDeleteComment(comment)
    }

    override fun confirmDeleteComment(comment: Comment) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.comment_delete_dialog_title)
            .setMessage(R.string.feed_hint_deleted_comment_cannot_be_recovered)
            .setPositiveButton(R.string.confirm_delete, CommentDeleteClickListener(this, comment))
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun showCommentDeleted() = toast(R.string.comment_deleted_hint)

    /**
     * The muted author was looked up; the comments are already updated by the presenter.
     */
    override fun launchModal(result: Any) = toast(R.string.action_unmute_user)

    /**
     * Asks before muting the comment author.
     */
    override fun showError(userId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_unmute_user)
            .setMessage(R.string.dialog_message_unmute_user)
            .setPositiveButton(R.string.dialog_confirm) { _, _ -> UserIdAction(this, userId).invoke() }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun showMuted() = toast(R.string.action_unmute_user)
    override fun showMuteFailed() = toast(R.string.error)
    override fun showLoadFailed() = toast(R.string.connection_check_network_connection_try_again)
    override fun showReportedComment(comment: Comment?) = toast(R.string.error)
    override fun showBlocked() = toast(R.string.feed_hint_block_user)
    override fun showEmpty() = toast(R.string.error)
    override fun showActionCallError() = toast(R.string.error)
    override fun showCommentCallError() = toast(R.string.comment_send_fail)
    override fun showRefreshError() = toast(R.string.connection_check_network_connection_try_again)

    override fun showFollowPrompt(user: User, onConfirm: () -> Unit) {
        showFollowDialog(user) { confirmed -> if (confirmed) onConfirm() }
    }

    override fun showFollowDialog(user: User, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fan_club_user_follow_title)
            .setMessage(user.username)
            .setPositiveButton(R.string.dialog_confirm) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> onResult(false) }
            .show()
    }

    override fun showRelatedItems(items: List<Entity2>) {
        showPlayables(items)
    }

    override fun bindData() {
        when (val item = detailPresenter.getItem()) {
            is Song -> bindViewModel(SongItem(item))
            is PlayableList -> bindViewModel(PlayableListItem(item))
        }
    }

    companion object {
        /**
         * The detail page for the item: songs get the song page, playlists and albums the list
         * page.
         */
        @JvmStatic
        fun newInstance(item: PlayableItem): PlayableDetailFragment<*> = when (item) {
            is Song -> SongDetailFragment.newInstance(item)
            is PlayableList -> PlayableListFragment.newInstance(item)
            else -> throw IllegalArgumentException("No detail page for ${item.javaClass.name}")
        }
    }

    /**
     * Same factory under the name some callers use.
     */
    object Factory2 {
        @JvmStatic
        fun newInstance(item: PlayableItem): PlayableDetailFragment<*> = Companion.newInstance(item)
    }
}
