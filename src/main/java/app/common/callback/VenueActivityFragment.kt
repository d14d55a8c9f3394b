/*
 * Shows the detail screen for one venue activity: a header with cover image and texts, a
 * horizontal performer row, a preview list of comments, a join button and a timetable entry with a
 * one-time tooltip. onCreate reads the activity from the fragment arguments and hands it to the
 * injected presenter. The presenter then drives the screen by calling the ActivityFeedView methods
 * here, and view clicks are forwarded back to presenter methods. presenter.onAttach runs only
 * after every listener and adapter is set up, and onDetach runs when the view is destroyed. The
 * venueActivity field is the state they share: showVenueStatus replaces it, and the child-screen
 * openers read it.
 */
package app.common.callback

import app.account.ui.BaseDialogFragment
import app.comments.ui.ChildCommentFragment
import app.account.ui.ConfirmDialogFragment
import app.account.ui.SwitchDialog
import app.adapter.DelegateAdapter
import app.adapter.UserCardAdapter
import app.balloon.TopBalloonFactory
import app.callback.BackNavigable
import app.comment4.CommentItems
import app.comments.ui.BaseCommentFragment
import app.core.Entity2
import app.display.VenueActivityItem
import app.account.ActionRouter
import app.comments.ui.CommentFragment
import app.core.DelegateAdapterItem
import app.presenter.SwitchingCallback
import app.support.ConfirmCallback
import app.support.ExportTarget
import comment2.CommentView
import app.share.ShareAction
import app.support.AppHelper
import app.support.LoadMoreHelper
import app.support.showAlertDialog
import app.support.showConfirmDialog
import app.support.showFragmentLoginDialog
import app.timetable.TimetableFragment
import app.ui.anim.CenterToast
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.applyHorizontalPadding
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.joinWithBullets
import app.util.setBlurredImage
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setVisible
import app.util.setVisibleOrGone
import app.ralnovex.VenueActivityMusiciansFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.balloon
import com.skydoves.balloon.showAlignBottom
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentVenueActivityBinding
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VenueActivityFragment : HiltBaseFragment(), ActivityFeedView, CommentItems.Listener, BackNavigable, UserCardAdapter.Listener {

    /**
     * Injected by Hilt before onCreate, which already calls it with the activity.
     */
    @Inject
    lateinit var presenter: CommentView

    /**
     * Created in onViewCreated, so it exists only once a view does; reading this lateinit earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var venuePerformerAdapter: UserCardAdapter

    /**
     * Set in onCreate from the bundle and replaced by showVenueStatus; the openers for comment,
     * timetable and full-list screens read it.
     */
    var venueActivity: VenueActivity? = null
    /**
     * Stays null until shareActivity builds it, so the share shortcut does nothing before then.
     */
    private var shareAction: ShareAction? = null

    /**
     * isAtTop reports true only while this flag is true and the scroll view is also at its top.
     */
    var isScrollAvailable = true

    /**
     * Has one delegate, CommentItems, with this fragment as its listener, so comment like, unlike,
     * action and report taps arrive in the onComment methods below.
     */
    private val adapter = DelegateAdapter.Builder().addDelegate(CommentItems(this@VenueActivityFragment)).build()

    /**
     * The performer row and the comment list share this one paging listener: the row is handed it
     * directly, while the comment list only calls its refresh.
     */
    private val pagingListener = MultiResultListener(this, 0)

    /**
     * Created lazily from TopBalloonFactory; it is dismissed when the fragment is hidden or its
     * view is destroyed, so the popup does not outlive what it points at.
     */
    private val timetableTooltip by balloon<TopBalloonFactory>()

    /**
     * Kept in a field so the same instance that was added can later be removed in hideProgress and
     * removeAppBarOffsetListener.
     */
    private val offsetListener = AppBarOffsetListener(this)

    /**
     * Assigned in onCreateView; every view method below reads it.
     */
    var binding by LifecycleAwareViewBinding<FragmentVenueActivityBinding>(null)

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter stops calling back once the view is gone; onViewCreated attaches it again
        // for a new view.
        presenter.onDetach()
        timetableTooltip.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding closes the tooltip; showing the fragment again asks the presenter for its
        // showEmptyState pass.
        if (hidden) {
            timetableTooltip.dismiss()
        } else {
            presenter.showEmptyState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win, and the saved state is read only when there are none. newInstance always
        // sets arguments, so its bundle supplies BUNDLE_KEY_VENUE here.
        val bundle = arguments ?: savedInstanceState
        if (bundle != null) {
            venueActivity = bundle.getParcelable(BUNDLE_KEY_VENUE)
            // A bundle with no parcelable under BUNDLE_KEY_VENUE makes the non-null assertion
            // throw here.
            presenter.showVenueActivity(venueActivity!!)
        } else {
            // With neither arguments nor saved state, the screen closes and is not filled.
            closeScreen()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onViewCreated, which wires every view through it.
        binding = FragmentVenueActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            requireBaseActivity().applyStatusBarPadding(toolbar)
            with(toolbar) {
                setNavigationOnClickListener { closeScreen() }
                inflateMenu(R.menu.menu_venue_support)
                // The listener ignores which item was tapped, so every item in this menu opens the
                // support page; returning true marks the tap as handled.
                setOnMenuItemClickListener {
                    openSupportTicket()
                    true
                }
            }
            // Pull-to-refresh goes to presenter.showRetry; setSwipeEnabled and hideProgress can
            // switch it off.
            refreshLayout.setOnRefreshListener(presenter::showRetry)
            performerBinding.shortcutList.run {
                layoutManager = LinearLayoutManager(requireBaseActivity(), RecyclerView.HORIZONTAL, false)
                val config = UserCardAdapter.UserCardAdapterConfig(true)
                venuePerformerAdapter = UserCardAdapter(this@VenueActivityFragment, config)
                adapter = venuePerformerAdapter
                // The helper is created only to hook paging onto this list and is not stored; it
                // is given the shared listener itself.
                LoadMoreHelper(pagingListener, this)
                applyHorizontalPadding(10, 0, 0, 20)
            }
            commentsBinding.commentList.commentItemsRecyclerView.run {
                layoutManager = LinearLayoutManager(requireBaseActivity(), RecyclerView.VERTICAL, false)
                adapter = this@VenueActivityFragment.adapter
                // The comment list gets a lambda that calls refresh on the shared listener, plus
                // an extra argument of 10 that the performer row does not pass.
                LoadMoreHelper({ pagingListener.refresh() }, this, 10)
            }
            performerBinding.playableRetry.setOnClickListener {
                presenter.showRetry()
            }
            shortcutViewSeco.setOnClickListener {
                // Shares the link through shareAction; before shareActivity runs, the safe call
                // skips it.
                shareAction?.handle(requireActivity(), ExportTarget.Link)
            }
            shortcutViewSeco2.setOnClickListener {
                presenter.showBottomSheet { ActionRouter(this@VenueActivityFragment, 5).invoke(it) }
            }

            shortcutViewSeco3.setOnClickListener {
                presenter.showPlaylist { SwitchingCallback(this@VenueActivityFragment, 5).invoke(it) }
            }

            shortcutViewPrima.setOnClickListener {
                // A null or false isParticipant passes true and only an explicit true passes
                // false. For example, a user not yet going sends true.
                presenter.setLoading(venueActivity?.isParticipant != true)
            }

            // Registered here and removed by hideProgress or removeAppBarOffsetListener once the
            // app bar is hidden.
            venuePageAppLayout.addOnOffsetChangedListener(offsetListener)

            commentsBinding.commentList.commentRetry.setOnClickListener {
                presenter.showLoading()
            }
            commentsBinding.showAllCommentsBtn.setOnClickListener {
                openAllComments()
            }
            commentsBinding.moreCommentBtn.setOnClickListener {
                openAllComments()
            }
            commentsBinding.sendCommentSection.setOnClickListener {
                presenter.hideProgress()
            }
            // The timetable button and a tap on the balloon both take the same path: they close
            // the tooltip, remember that it was seen, and open the timetable.
            timetableEntryBtn.setOnClickListener { dismissTimetableTooltip() }
        }
        timetableTooltip.setOnBalloonClickListener {
            dismissTimetableTooltip()
        }
        binding.seeAllMusiciansBtn.setOnClickListener {
            presenter.finishScreen()
        }
        // Attached last, so any callback the presenter makes finds the adapters and listeners
        // ready.
        presenter.onAttach()
    }

    override fun getScreenName(): String = "Venue activity detail"

    override fun onFragmentStart() {}

    /**
     * Writing false under SHOW_TIMETABLE_TOOLTIP stops setLikeState from showing the tooltip
     * again. The timetable opens only when the activity and its id are non-null.
     */
    fun dismissTimetableTooltip() {
        timetableTooltip.dismiss()
        preferenceManager.sharedPreferences.edit {
            putBoolean(SHOW_TIMETABLE_TOOLTIP, false)
        }
        venueActivity?.id?.let {
            addChildFragment(TimetableFragment.newInstance(it))
        }
    }

    /** A page of performers is on its way. */
    override fun showLoading() {
        // The retry button and the spinner swap places; showError and hideLoading reverse this.
        binding.performerBinding.playableRetry.setGone()
        binding.performerBinding.playableProgressBar.setVisible()
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    override fun hideEmptyView() {
        // Marks the activity as running; showEmptyState writes the ended text into the same view.
        binding.activeStatus.setVisible()
        binding.activeStatus.text = getString(R.string.venue_status_active)
    }

    override fun showCommentOnActivity(comment: Comment, venueActivity: VenueActivity) {
        // Opens the comment composer with the activity under "ITEM" and the comment being answered
        // under "PARENT_COMMENT". showActivityDetail sends only "ITEM".
        val intent = Intent(activity, SendCommentActivity::class.java)
        val bundle = Bundle().apply {
            putParcelable("ITEM", venueActivity)
            putParcelable("PARENT_COMMENT", comment)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun dismissDialog() {
        // Puts the comment section into its failed state: every comment control is hidden and only
        // the retry button stays, which calls presenter.showLoading.
        with(binding.commentsBinding) {
            moreCommentBtn.setGone()
            showAllCommentsBtn.setGone()
            sendCommentSection.setGone()
            commentList.commentItemsRecyclerView.setGone()
            commentList.commentRetry.setVisible()
        }
    }

    override fun refreshList() {
        CenterToast.make(requireActivity(), R.string.venue_list_refreshing).show()
    }

    override fun onRefreshComplete() {
        // Cannot be dismissed by tapping outside; the only button closes it through a listener
        // that does nothing else.
        AlertDialog.Builder(requireBaseActivity())
            .setTitle(resources.getString(R.string.venue_refresh_complete))
            .setCancelable(false)
            .setPositiveButton(R.string.venue_refresh_ok, NoOpClickListener())
            .show()
    }

    override fun clearInput() {
        binding.activeStatus.setGone()
    }

    override fun showMessageWithCount(id: String, count: Int?) {
        VenueActivityMusiciansFragment().also {
            // The count may be null and is stored as given under "Musicians count".
            it.arguments = bundleOf("gig id" to id, "Musicians count" to count)
            addChildFragment(it)
        }
    }

    override fun onPageShown() {
        // Expands the app bar and scrolls the content to the top together, so the header is fully
        // visible.
        binding.venuePageAppLayout.setExpanded(true)
        binding.venueNestedScrollView.scrollTo(0, 0)
    }

    override fun setSwipeEnabled(swipeEnabled: Boolean) {
        binding.refreshLayout.isEnabled = swipeEnabled
    }

    fun showMusiciansSection(visible: Boolean) {
        // The performer row and the musicians section are always shown or hidden together.
        binding.performerBinding.root.setVisibleOrGone(visible)
        binding.musiciansSection.setVisibleOrGone(visible)
    }

    override fun isAtTop(): Boolean {
        return isScrollAvailable && binding.venueNestedScrollView.isAtTop()
    }

    override fun scrollToTop() {
        CenterToast.make(requireActivity(), R.string.venue_scroll_top).show()
    }

    override fun submitItems(list: List<Entity2>) {
        // Only DelegateAdapterItem entries reach the adapter. For example, a list of three
        // entities where one is not such an item shows two rows.
        adapter.submitList(list.filterIsInstance<DelegateAdapterItem>())
    }

    override fun showPlayer() {
        requireBaseActivity().showAlertDialog()
    }

    override fun showSnackbar(loginMethod: String) {
        showFragmentLoginDialog(loginMethod)
    }

    override fun navigateToUri(imageUri: Uri) {
        binding.commentsBinding.userAvatar.setImageURI(imageUri)
    }

    fun openSupportTicket() {
        // The web view screen reads its start page from the "BUNDLE_KEY_INITIAL_URL" extra.
        val intent = Intent(requireBaseActivity(), HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://desk.example/portal/app/zh/newticket")
        startActivity(intent)
    }

    override fun hideProgress() {
        // Replaces the content with the error page. The offset listener is removed along with the
        // app bar so the hidden bar sends no more offsets.
        binding.venuePageAppLayout.setGone()
        binding.venuePageAppLayout.removeOnOffsetChangedListener(offsetListener)
        binding.venueNestedScrollView.setGone()
        binding.errorPage.root.setVisible()
        // The error page has its own toolbar, so it needs its own back arrow, status bar padding
        // and title.
        with(binding.errorPage.toolbarLayout.toolbarInclude.root) {
            setNavigationIcon(R.drawable.ic_nav_back)
            setNavigationOnClickListener {
                closeScreen()
            }
        }
        requireBaseActivity().applyStatusBarPadding(binding.errorPage.toolbarLayout.root)
        binding.errorPage.toolbarLayout.toolbarInclude.root.title = resources.getString(R.string.venue_activity_title)
        // Pull-to-refresh stays off while the error page is shown.
        binding.refreshLayout.isEnabled = false
    }

    fun removeAppBarOffsetListener() {
        binding.venuePageAppLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun showUserList(users: List<User>) {
        // Needs venuePerformerAdapter, so it only works after onViewCreated.
        venuePerformerAdapter.submitList(users)
    }

    override fun showTitle(count: String) {
        binding.participantsCount.setNumberString(count)
    }

    override fun setLikeState(followed: Boolean) {
        // The timetable button is shown only to users who follow.
        binding.timetableEntryBtn.setVisibleOrGone(followed)

        // The preference defaults to true when it was never written, so the first follow shows the
        // tooltip. After dismissTimetableTooltip writes false, it never shows again.
        if (followed && preferenceManager.sharedPreferences.getBoolean(SHOW_TIMETABLE_TOOLTIP, true)) {
            binding.timetableEntryBtn.showAlignBottom(timetableTooltip)
        }
    }

    override fun setFollowEnabled(followEnabled: Boolean) {
        // The button's checked state and its label are switched together, between the following
        // and follow texts.
        binding.shortcutViewPrima.setCheck(followEnabled)
        binding.shortcutViewPrima.setShortcutName(resources.getString(if (followEnabled) { R.string.venue_following } else { R.string.venue_follow }))
    }

    override fun showErrorRes(resId: Int) {
        // The text behind resId is placed into the venue error format and shown as the musicians
        // header title.
        binding.musiciansHead.title.text = resources.getString(R.string.venue_error_with_code, resources.getString(resId))
    }

    override fun openUserDetails(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun showCommentMenu(comment: Comment) {
        // A comment without a user opens no menu at all.
        val user = comment.user ?: return

        // A banned author gets the unblock dialog; any other author gets the block switch dialog.
        if (comment.isBannedUser) {
            showMessage(user.id)
        } else {
            SwitchDialog.Builder(requireContext(), childFragmentManager).apply {
                setTheme(BaseDialogFragment.Theme.BLUE)
                // The switch's answer goes as remove_all_comments.
                setBlockUser { presenter.showFollowState(user, it) }
                // An empty negative action just closes the dialog.
                setNegativeButton { }
                show()
            }
        }
    }

    override fun shareActivity(venueActivity: VenueActivity) {
        // The wrapper supplies the image uri; the texts come straight from the activity.
        val venueDetail = VenueActivityItem(venueActivity)

        with(binding) {
            val imageUri = venueDetail.imageUri
            // Without an image uri, the cover, the blurred toolbar background and the click
            // handler are all left untouched.
            if (imageUri != null) {
                coverImage.setImageURI(imageUri)
                toolbarBlurBackground.setBlurredImage(imageUri, 25)
                // The cover opens in an image viewer when one is installed.
                coverImage.setOnClickListener { SwitchingCallback(this@VenueActivityFragment, 5).invoke(Intent(Intent.ACTION_VIEW, imageUri)) }
            }
            // Null names and venue fields become empty text rather than the word null.
            toolbarTitle.text = venueActivity.name ?: ""
            venueActivityName.text = venueActivity.name ?: ""
            venueNameText.text = venueActivity.venueName.orEmpty()
            addressText.text = venueActivity.address.orEmpty()
            // A null participant count is shown as formatCount(0).
            participantsCount.setNumberString(AppHelper.formatCount(venueActivity.participantsCount ?: 0))
            description.text = venueActivity.description
            description.text = venueActivity.description
            lineup.text = venueActivity.lineupNames?.joinWithBullets()
        }
        // After the header, the follow state, the comment count and the share action are set from
        // the same activity.
        setFollowEnabled(venueActivity.isParticipant)
        showUserName(AppHelper.formatCount(venueActivity.commentCount))
        shareAction = ShareAction(eventTracker, venueActivity, null)
    }

    override fun showUserName(counts: String) {
        binding.commentsBinding.run {
            // The exact string "0" is the only value that hides the more button, the show-all
            // button and the head count. For example, "0" hides all three and "12" shows them.
            moreCommentBtn.setGoneOrVisible(counts == "0")
            showAllCommentsBtn.setGoneOrVisible(counts == "0")
            commentsHead.count.setGoneOrVisible(counts == "0")
            commentsHead.setCount(counts)
        }
    }

    override fun navigateToComment(comment: Comment) {
        // Needs venueActivity to be non-null; openCommentDetail does the same.
        addChildFragment(ChildCommentFragment.newInstance(venueActivity!!, comment))
    }

    override fun onCommentLike(comment: Comment) {
        // Like and unlike both go to presenter.showComment; the presenter tells them apart.
        presenter.showComment(comment)
    }

    override fun onCommentUnlike(comment: Comment) {
        presenter.showComment(comment)
    }

    override fun onCommentAction(comment: Comment) {
        // Deletion happens only after the user confirms.
        requireBaseActivity().showConfirmDialog(object : ConfirmCallback {
            override fun onConfirm() = presenter.showDeleteComment(comment)
        })
    }

    override fun onCommentReport(comment: Comment) {
        presenter.showEditComment(comment)
    }

    override fun showDeleteCommentConfirm(comment: Comment) {
        // Cannot be dismissed by tapping outside. Cancel has a null listener, so it only closes
        // the dialog.
        AlertDialog.Builder(requireBaseActivity())
            .setTitle(resources.getString(R.string.comment_delete_title))
            .setMessage(resources.getString(R.string.comment_delete_message))
            .setCancelable(false)
            .setPositiveButton(R.string.comment_delete_confirm) { _, _ ->
                presenter.showDeleteComment(comment)
            }
            .setNegativeButton(R.string.dialog_negative_cancel, null)
            .show()
    }

    override fun onUserFollowed(user: User) {
        // Follow goes through the presenter, while unfollow opens the profile directly.
        presenter.showUserProfile(user)
    }

    override fun onUserUnfollowed(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user = user))
    }

    override fun hideKeyboard() {
        // Only stops the pull-to-refresh spinner.
        binding.refreshLayout.isRefreshing = false
    }

    override fun showMessage(userId: String) {
        // On confirm, the user id goes to presenter.showError; cancel does nothing.
        ConfirmDialogFragment.Builder(requireContext(), childFragmentManager).apply {
            setTheme(BaseDialogFragment.Theme.BLUE)
            setTitle(R.string.unblock_user_title)
            setMessage(R.string.unblock_user_message)
            setPositiveButton(R.string.unblock_user_confirm) {
                presenter.showError(userId)
            }
            setNegativeButton {}
            show()
        }
    }

    override fun showActivityDetail(venueActivity: VenueActivity) {
        // Same composer as showCommentOnActivity, but with no parent comment.
        val intent = Intent(activity, SendCommentActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("ITEM", venueActivity)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun showContent() {
        CenterToast.make(requireActivity(), R.string.venue_content_shown).show()
    }

    override fun showRetry() {
        CenterToast.make(requireActivity(), R.string.venue_retry).show()
    }

    override fun showEmptyState() {
        // Marks the activity as ended, in the same view that hideEmptyView fills with the active
        // text.
        binding.activeStatus.setVisible()
        binding.activeStatus.text = getString(R.string.venue_status_ended)
    }

    override fun hideLoading() {
        // Hides only the spinner, leaving the retry button as it was.
        binding.performerBinding.playableProgressBar.setGone()
    }

    override fun showLoginPrompt() {
        // These three methods show the same refreshing toast.
        CenterToast.make(requireActivity(), R.string.venue_list_refreshing).show()
    }

    fun showRequestFailed() {
        CenterToast.make(requireActivity(), R.string.venue_list_refreshing).show()
    }

    fun showActionFailed() {
        CenterToast.make(requireActivity(), R.string.venue_list_refreshing).show()
    }

    fun openCommentDetail(comment: Comment) {
        addChildFragment(ChildCommentFragment.newInstance(venueActivity!!, comment))
    }

    /** Opens the full comment list of this activity. */
    private fun openAllComments() {
        // Does nothing while venueActivity is null.
        venueActivity?.let { addChildFragment(CommentFragment.newInstance(it)) }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding.refreshLayout.isRefreshing = isRefreshing
    }

    override fun loadMore() {
        // Paging requests from the shared listener end up here and go to the presenter.
        presenter.loadMore()
    }

    override fun finishScreen() {
        closeScreen()
    }

    /** A page of performers failed: the row offers its retry button. */
    override fun showError() {
        binding.performerBinding.playableProgressBar.setGone()
        binding.performerBinding.playableRetry.setVisible()
    }

    /** The participation request went through: the stored activity and the join button follow. */
    override fun showVenueStatus(activity: VenueActivity, isFollowing: Boolean) {
        // Storing the new activity first means later comment and timetable openers use it; it is
        // also handed to the presenter again.
        venueActivity = activity
        presenter.showVenueActivity(activity)
        setFollowEnabled(isFollowing)
        // The answer counts the user among those going, or no more.
        showTitle(AppHelper.formatCount(activity.participantsCount ?: 0))
    }

    override fun showMuteSuccess() {
        CenterToast.make(requireActivity(), R.string.text_muted).show()
    }

    override fun showMuteFailure() {
        CenterToast.make(requireActivity(), R.string.msg_network_error).show()
    }

    /** Asks before muting the author of a comment; the presenter toggles the mute on confirm. */
    override fun showMuteDialog(userId: String) {
        ConfirmDialogFragment.Builder(requireContext(), childFragmentManager).apply {
            setTheme(BaseDialogFragment.Theme.BLUE)
            setTitle(R.string.text_mute)
            // On confirm, the author's id goes to presenter.showToast.
            setPositiveButton(R.string.dialog_confirm) { presenter.showToast(userId) }
            setNegativeButton { }
            show()
        }
    }

    override fun showBlockSuccess() {
        CenterToast.make(requireActivity(), R.string.text_blocked).show()
    }

    override fun showBlockFailure() {
        CenterToast.make(requireActivity(), R.string.msg_network_error).show()
    }

    /**
     * Both mute callbacks delegate to the toasts above.
     */
    override fun onMuted() = showMuteSuccess()

    override fun onMuteFailed() = showMuteFailure()

    override fun showLoadFailed() {
        CenterToast.make(requireActivity(), R.string.msg_network_error).show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Only the spinner follows the flag; the retry button is untouched.
        binding.performerBinding.playableProgressBar.setVisibleOrGone(visible)
    }

    companion object {
        /**
         * Preference key: missing or true means the timetable tooltip may still be shown.
         */
        const val SHOW_TIMETABLE_TOOLTIP = "SHOW_TIMETABLE_TOOLTIP"
        /**
         * Argument key written by newInstance and read in onCreate.
         */
        const val BUNDLE_KEY_VENUE = "VENUE"

        fun newInstance(venueActivity: VenueActivity) = VenueActivityFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_VENUE, venueActivity)
            }
            // The id is appended to the class name, so an activity with id "42" gets a className
            // ending in VenueActivityFragment42.
            className = VenueActivityFragment::class.java.name + venueActivity.id
        }
    }
}
