/*
 * Shows one song's detail page as a passive view: the injected presenter drives it, and the
 * fragment turns presenter calls into view updates and taps back into presenter calls. The song
 * layout is inflated into contentView in onCreateView and placed into the page's content container
 * in onViewCreated, where the recommended-songs section and the featuring-artist list are also
 * prepared. bindViewModel then fills the page once a SongItem arrives, while setRefreshing instead
 * shows a release countdown that ticks every second and opens the release screen at zero.
 * Lifecycle hooks forward to the presenter, and every activity-result launcher reloads the
 * presenter when its screen returns.
 */
package app.lorderio

import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.Comment
import app.userprofile2.UserProfileFragment
import app.comments.ui.ChildCommentFragment
import app.core.LikeSyncManager
import app.core.DelegateAdapterItem
import app.core.Entity2
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.balloon
import com.skydoves.balloon.showAlignTop
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Achievement
import com.lorvinix.lorvinix.model.domain.ContestAwards
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongFeatureUser
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import app.account.ui.PlaylistBottomSheet
import app.adapter.AdapterDelegate
import app.adapter.DelegateAdapter
import app.adapter.FeaturingUserAdapter
import app.adapter.ItemListController
import app.ads.AdPlacer
import app.ads.AdType
import app.balloon.BottomBalloonFactory
import app.comment4.CommentItems
import comment.CommentView
import app.databinding.FragmentDetailSongBinding
import app.binding.HorizontalSectionBinding
import app.binding.LinearTextBinding2
import app.activity2.PlayableDetailFragment
import app.display.Presentable
import app.display.SongItem
import app.display.UserItem
import app.model.CurrentUserManager
import app.feed3.FeedItem
import app.core.GenerationType
import songdetail.SongDetailView
import app.support.AppHelper
import app.support.BitmapLoader
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.dpToPxInt
import app.util.formatDate
import app.util.gone
import app.util.goneOrVisible
import app.util.isVisibleState
import app.util.setBlurredImage
import app.util.setDefaultBlurredImage
import app.util.setMargins
import app.util.statusBarHeight
import app.util.time.DatePattern
import app.util.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class SongDetailFragment : PlayableItemFragment<Song>(), AchievementView, ItemListController.Listener,
    CommentItems.Listener {

    /**
     * Set in onViewCreated. bindViewModel submits the confirmed feature users to it, so
     * bindViewModel must not run before onViewCreated, or the lateinit read throws.
     */
    lateinit var featuringArtistAdapter: FeaturingUserAdapter

    lateinit var playableItemListAdapter: ItemListController

    /**
     * The running release countdown. setRefreshing cancels any old timer before starting a new
     * one, and onFinish and releaseBindings cancel and clear it, so one timer at a time writes to
     * the countdown views.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Bound in onViewCreated. bindViewModel and setSwipeEnabled read it, so both depend on
     * onViewCreated having run first.
     */
    lateinit var recommendedSongLayoutBinding: HorizontalSectionBinding

    @Inject
    lateinit var presenter: SongDetailView

    @Inject
    lateinit var trackingHelper: CurrentUserManager

    /**
     * Returned by getScreenName. setRefreshing switches it to the countdown name and logs a screen
     * view, and no code here switches it back.
     */
    private var currentScreenName: String = "Song detail"

    override fun getScreenName() = currentScreenName

    private val disposables: ArrayList<BitmapLoader> = arrayListOf()

    /**
     * The launchers are property initializers, so they are registered while the fragment is
     * constructed, before it is created, as the Activity Result API requires. Each ignores the
     * result code and just reloads the presenter when the launched screen returns.
     */
    private val editSongLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reload()
    }

    private val reloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reload()
    }

    private val releaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reload()
    }

    /**
     * Created lazily by the balloon delegate from BottomBalloonFactory. showClapTooltip anchors it
     * above the clap button, and a tap on the balloon dismisses it.
     */
    private val clapBalloon: Balloon by balloon<BottomBalloonFactory>()

    /**
     * Comment rows use view type 0, mapped to the CommentItems delegate. That delegate reports
     * taps back to this fragment as its CommentItems.Listener. The unchecked cast only widens the
     * delegate's generic types so it fits the SparseArray.
     */
    private val compositeAdapter = DelegateAdapter(
        SparseArray<AdapterDelegate<DelegateAdapterItem, RecyclerView.ViewHolder>>().apply {
            @Suppress("UNCHECKED_CAST")
            put(0, CommentItems(this@SongDetailFragment) as AdapterDelegate<DelegateAdapterItem, RecyclerView.ViewHolder>)
        }
    )

    /**
     * Loads the Google ad into binding.googleAd in onCreateView and is resumed in onResumeView.
     */
    private val adManager = AdPlacer()

    var binding: FragmentDetailSongBinding by LifecycleAwareViewBinding(null)

    override val detailPresenter: CommentView<Song>
        get() = presenter

    /**
     * contentView is assigned before the superclass call supplies the returned view. onViewCreated
     * later adds contentView into pageBinding.contentContainer, so the song layout ends up nested
     * inside the shared page layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailSongBinding.inflate(inflater, container, false)
        contentView = binding.root
        adManager.loadAd(binding.googleAd, AdType.GOOGLE_AD)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageBinding.contentContainer.addView(contentView)

        // the recommended songs section lives in the page's section container
        recommendedSongLayoutBinding = HorizontalSectionBinding.bind(
            layoutInflater.inflate(R.layout.horizontal_section, pageBinding.sectionContainer, false)
        )
        pageBinding.sectionContainer.addView(recommendedSongLayoutBinding.root)
        // The presenter may send the recommended songs before the song arrives, so the adapter
        // exists from here on and every bind reuses it.
        playableItemListAdapter = ItemListController(this)

        // A vertical list with a 10-unit item spacing. A tapped featuring user goes to
        // presenter.onFeaturingUserClicked, and the adapter is also kept in featuringArtistAdapter
        // for bindViewModel.
        binding.featuringArtistList.apply {
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            adapter = FeaturingUserAdapter { presenter.onFeaturingUserClicked(it) }.also { featuringArtistAdapter = it }
            addItemSpacing(0, 0, 0, 10, 0)
        }

        clapBalloon.setOnBalloonClickListener { clapBalloon.dismiss() }
        // bindViewModel shows at most one of these two tags, depending on model.aiUsage. Both taps
        // go straight to the presenter.
        pageBinding.sectionOne.aiGeneratedTag.setOnClickListener { presenter.onAiGeneratedTagClicked() }
        pageBinding.sectionOne.aiAssistedTag.setOnClickListener { presenter.onAiAssistedTagClicked() }
    }

    override fun bindListeners() {
        super.bindListeners()

        // Every toolbar item is passed to the presenter by id and reported as consumed by
        // returning true.
        pageBinding.toolbar.setOnMenuItemClickListener {
            presenter.onToolbarMenuItemClicked(it.itemId)
            true
        }

        binding.fragmentDetailSongProgressbar.gone()
        pageBinding.sectionOne.actionButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_more))
        // A song's menu (Share, Report) is everyone's "More", anchored to it; the button shown to
        // the song's owner alone opens the song's editor.
        pageBinding.sectionOne.moreButton.setOnClickListener { bindViews() }
        // saveState launches EditSongActivity with the current song under EDIT_DETAIL, and
        // editSongLauncher reloads the presenter when the editor returns.
        pageBinding.sectionOne.actionButton.setOnClickListener { saveState() }
        pageBinding.sectionOne.actionButton.setText(R.string.edit_song_toolbar_title)
    }

    /**
     * Builds a new PopupMenu anchored to moreButton on each call. It is shown through appcompat's
     * restricted MenuPopupHelper, hence the SuppressLint, so that icons can be forced visible.
     * Item taps go to presenter.onMenuItemClicked by id.
     */
    @SuppressLint("RestrictedApi")
    override fun bindViews() {
        val popupMenu = PopupMenu(requireContext(), pageBinding.sectionOne.moreButton, Gravity.END)
        popupMenu.inflate(R.menu.menu_more_detail)

        popupMenu.setOnMenuItemClickListener { item ->
            presenter.onMenuItemClicked(item.itemId)
            true
        }

        val menuHelper = MenuPopupHelper(requireContext(), popupMenu.menu as MenuBuilder, pageBinding.sectionOne.moreButton)
        menuHelper.setForceShowIcon(true)

        menuHelper.show()
    }

    override fun onResumeView() {
        super.onResumeView()
        adManager.resume()
    }

    override fun setupViews() {
        presenter.onAttach()
    }

    override fun reload() {
        presenter.reload()
    }

    override fun restoreState() {
        presenter.restoreState()
    }

    /**
     * Stops the countdown so that onTick no longer writes to pageBinding and onFinish does not
     * launch the release screen once the views are released.
     */
    override fun releaseBindings() {
        presenter.onDetach()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null

        disposables.forEach {
            it.listener = null
            it.releaseImage()
            it.cancelFetch()
        }
    }

    override fun observeData() {
        presenter.observeData()
    }

    override fun initState() {
        presenter.initState()
    }

    /**
     * Replaces the comment preview's whole list with the given items.
     */
    override fun showFeedItems(list: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(list)
    }

    /** The loaded comments show in the page's comment preview. */
    override fun showPlayables(list: List<Entity2>) {
        super.showPlayables(list)
        // Only entries that are DelegateAdapterItem reach the comment preview; any other Entity2
        // is dropped here.
        showFeedItems(list.filterIsInstance<DelegateAdapterItem>())
    }

    /**
     * Only entering animations report to the presenter. Together with the shared-element callback
     * set in onCreate, presenter.onEnterTransitionEnd can be reached by either path.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (isEntering) {
            presenter.onEnterTransitionEnd()
        }
    }

    /**
     * A nested, non-inner class, so it reaches the fragment only through the explicit field. It
     * ticks every 1000 ms. Each tick divides the remaining milliseconds by the three given unit
     * sizes, from largest to smallest, keeping each remainder in ref, and writes each quotient as
     * two digits.
     */
    private class ReleaseCountDownTimer(
        private val ref: Ref.LongRef,
        private val fragment: SongDetailFragment,
        private val days: Long,
        private val hours: Long,
        private val minutes: Long,
        millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {

        // splits the remaining time into days, hours, minutes and seconds
        override fun onTick(millisUntilFinished: Long) {

            // Example with the sizes setRefreshing passes (86,400,000, 3,600,000 and 60,000):
            // 90,061,000 ms left writes 01 to hours, leaves 3,661,000, writes 01 to minutes,
            // leaves 61,000, writes 01 to seconds, leaves 1,000, and writes 01 to tens.
            ref.element = millisUntilFinished

            fragment.pageBinding.countDownLayout.hours.text = String.format(Locale.getDefault(), "%02d", (ref.element / days))
            ref.element %= days

            fragment.pageBinding.countDownLayout.minutes.text = String.format(Locale.getDefault(), "%02d", (ref.element / hours))
            ref.element %= hours

            fragment.pageBinding.countDownLayout.seconds.text = String.format(Locale.getDefault(), "%02d", (ref.element / minutes))
            ref.element %= minutes

            fragment.pageBinding.countDownLayout.tens.text = String.format(Locale.getDefault(), "%02d", (ref.element / 1000L))

        }

        /**
         * At zero, clears the fragment's timer reference and opens SongReleaseActivity with the
         * song under RELEASE_SONG. releaseLauncher reloads the presenter when that screen returns.
         */
        override fun onFinish() {
            fragment.countDownTimer?.cancel()
            fragment.countDownTimer = null

            fragment.releaseLauncher.launch(Intent(fragment.activity, SongReleaseActivity::class.java).apply {
                putExtra("RELEASE_SONG", fragment.presenter.getItem())
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the shared-element enter transition ends, the presenter is told that entry has
        // finished.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                presenter.onEnterTransitionEnd()
            }
        })
    }

    /**
     * Shows the countdown overlay and wires its buttons to the presenter. When isCountingDown is
     * true, it starts a timer toward the song's publish time; otherwise it only stops any running
     * timer.
     */
    override fun setRefreshing(isCountingDown: Boolean) {
        val countDownLayout = pageBinding.countDownLayout
        val artistView = countDownLayout.artistLayout

        // Made visible before updateStatusButton runs further down; that method only toggles the
        // countdown follow button while this overlay is visible.
        pageBinding.countDownLayout.root.visible()
        currentScreenName = "Song release count down"
        eventTracker.logScreenView(baseActivity, currentScreenName)

        pageBinding.countDownLayout.countDownNavigationIcon.setMargins(top = baseActivity.statusBarHeight)
        pageBinding.countDownLayout.countDownShareIcon.setMargins(top = baseActivity.statusBarHeight)

        artistView.artistBarFollowButton.setOnClickListener {
            presenter.toggleFollow()
        }

        pageBinding.countDownLayout.artistLayout.root.setOnClickListener {
            presenter.onArtistPressed()
        }

        pageBinding.countDownLayout.countDownNavigationIcon.setOnClickListener {
            presenter.onBackPressed()
        }

        pageBinding.countDownLayout.countDownShareIcon.setOnClickListener {
            presenter.onSharePressed()
        }

        pageBinding.countDownLayout.showReleaseSongButton.setOnClickListener {
            presenter.onShowReleaseSongPressed()
        }

        pageBinding.countDownLayout.checkSongHint.setOnClickListener {
            presenter.onCheckSongHintPressed()
        }

        // Pull-to-refresh goes through reload, which calls presenter.reload.
        pageBinding.innerRefresh.setOnRefreshListener { reload() }

        pageBinding.countDownLayout.countDownTitle.isVisibleState = isCountingDown
        pageBinding.countDownLayout.countDownCompleteTitle.goneOrVisible(isCountingDown)
        pageBinding.countDownLayout.showReleaseSongButton.goneOrVisible(isCountingDown)
        pageBinding.countDownLayout.checkSongHint.goneOrVisible(isCountingDown)

        // When the song has no user, the whole artist block is skipped and the views keep their
        // previous content.
        presenter.getItem().user?.let {
            val artist = UserItem(it)

            artist.imageUri?.let { imageUri ->
                countDownLayout.countDownToolbarBackground.setDefaultBlurredImage(imageUri)
            }
            artistView.avatar.setImageURI(artist.imageUri)
            artistView.infoText.text = artist.nickname
            // An end drawable of 0 means no drawable, so only accredited artists show the green
            // mark.
            artistView.infoText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (artist.accredited) R.drawable.ic_accredited_green else 0, 0)
            artistView.nameText.text = artist.welcomeMessage
            updateStatusButton(artist.followed)
        }

        if (isCountingDown) {

            // Millisecond sizes: seconds is one minute (60,000), hours is 3,600,000 and days is
            // 86,400,000. The timer receives days, hours and seconds, in that order.
            val minutes = 60L
            val seconds = 60L * 1000L
            val hours = seconds * minutes
            val days = hours * 24

            // Time left until publishAt. A missing publishAt gives 0, and a past one gives a
            // negative value. For zero or less, CountDownTimer.start calls onFinish at once, which
            // opens the release screen.
            val millisInFuture = presenter.getItem().publishAt?.let {
                it.time - Date().time
            } ?: 0L

            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            countDownTimer = null

            // Each timer gets a fresh LongRef, so two timers never share a remainder.
            countDownTimer = ReleaseCountDownTimer(Ref.LongRef(), this, days, hours, seconds, millisInFuture).start()

        } else {

            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            countDownTimer = null
        }
    }

    override fun setFollowButtonEnabled(enabled: Boolean) {
        // Despite its name, this shows or hides the clap button.
        pageBinding.sectionOne.clapBtn.isVisibleState = enabled
    }

    override fun showClapTooltip() {
        // Anchors the lazily built balloon above the clap button.
        clapBalloon.showAlignTop(pageBinding.sectionOne.clapBtn)
    }

    // The song page shows a preview of its comments; liking and the comment menu live in the full
    // comment list, which those rows open.
    override fun showCommentMenu(comment: Comment) = openComments()

    override fun onCommentLike(comment: Comment) = openComments()

    override fun onCommentUnlike(comment: Comment) = openComments()

    /**
     * Replying is the one comment action the preview handles itself, through the presenter.
     */
    override fun onCommentAction(comment: Comment) = presenter.replyToComment(comment)

    override fun navigateToComment(comment: Comment) {
        // Opens the comment's replies as a child fragment, given both the current song and the
        // comment.
        addChildFragment(ChildCommentFragment.newInstance(presenter.getItem(), comment))
    }

    override fun openUserDetails(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun onCommentReport(comment: Comment) = presenter.reportComment(comment)

    /** The presenter checks login and phone verification before the delete is confirmed. */
    override fun showDeleteCommentConfirm(comment: Comment) = presenter.deleteComment(comment)

    override fun hideContent() {
        pageBinding.bodyContainer.gone()
    }

    /** The like button's tap, past the presenter's sign-in check: likes the song, or unlikes a liked one. */
    override fun bindShareButton(manager: LikeSyncManager, item: PlayableItem) = manager.setLiked(item, !item.isLike)

    /** The presenter's word for what a signed-out user tried ("Add to playlist"), which needs a sign-in. */
    override fun showMessage(message: String) = showLoginRequired(message)

    override fun setClapVisible(visible: Boolean) {
        pageBinding.sectionOne.clapBtn.isVisibleState = visible
    }

    override fun onClapHidden() {

    }

    override fun setProgressVisible(visible: Boolean) {
        binding.fragmentDetailSongProgressbar.isVisibleState = visible
    }

    override fun showRecommendedItem(target: PlayableItem, list: ArrayList<PlayableItem>) {
        // The event source is tagged before playback starts, so the play is attributed to the
        // recommendation section.
        eventTracker.source = "Recommend Songs Section"
        presenter.playRecommended(target, list)
    }

    /**
     * The recycler view and the retry view swap: enabled shows the list, disabled shows retry. The
     * retry button reloads only the recommended songs, as wired in bindViewModel.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        val header = recommendedSongLayoutBinding

        header.listSection.playableItemsRecyclerView.isVisibleState = enabled
        header.listSection.playableRetry.isVisibleState = !enabled
    }

    override fun saveState() {
        editSongLauncher.launch(Intent(activity, EditSongActivity::class.java).apply {
            putExtra("EDIT_DETAIL", presenter.getItem())
        })
    }

    override fun setBadgeVisible(visible: Boolean) {
        // Only enables or disables the clap button; its visibility is left alone.
        pageBinding.sectionOne.clapBtn.isEnabled = visible
    }

    override fun showSongs(songs: List<Song>) {
        // Wraps each song as a PlayableListItem for the horizontal recommended list.
        playableItemListAdapter.submitList(songs.map { song ->
            ItemListController.Item.PlayableListItem(song)
        })
    }

    override fun showEmptyView() {
        // Clears the recommended list by submitting an empty one.
        playableItemListAdapter.submitList(emptyList())
    }

    /**
     * The countdown's own follow toggle is updated only while the countdown overlay is visible.
     */
    override fun updateStatusButton(followed: Boolean) {
        super.updateStatusButton(followed)
        if (pageBinding.countDownLayout.root.visibility == View.VISIBLE) {
            pageBinding.countDownLayout.artistLayout.artistBarFollowButton.setToggle(followed)
        }
    }

    /**
     * Rebuilds the award list from scratch on each call. Each true flag adds a labelled row, and
     * only the expert row opens the recommendation dialog. Every contest award then adds a row
     * with no click action.
     */
    override fun showAchievement(achievements: Achievement) {
        binding.awardList.removeAllViews()

        listOf(
                achievements.isSongOfTheDay to R.string.song_of_the_day,
                achievements.isTopRecordWeeklyChampion to R.string.top_record_champion,
                achievements.isChartWeeklyChampion to R.string.chart_record_champion,
                achievements.isRecommendedByExpert to R.string.recommended_by_expert,
                achievements.isReCommendedByEditor to R.string.recommended_by_editor
        ).forEach {
            val (hasAchieve, eventName) = it
            if (hasAchieve) {
                createAwardView(requireContext().getString(eventName)).apply {
                    binding.awardList.addView(root)

                    // click listener only for recommended by expert
                    if (eventName == R.string.recommended_by_expert) {
                        root.setOnClickListener {
                            presenter.getRecommendedDialog()
                        }
                    }
                }
            }
        }

        achievements.contestAwards.forEach { contestAwards: ContestAwards ->
            binding.awardList.addView(createAwardView(contestAwards.event).root)
        }

        // When nothing was added, the list's visibility is left as it was.
        if (binding.awardList.childCount > 0) {
            binding.awardList.visible()

            binding.awardList
                    .children
                    .forEach {
                        // Each row except the last gets a 10 dp bottom margin. For three rows, the
                        // first two get the margin and the third gets none.
                        if (it != binding.awardList.children.last()) {
                            it.setMargins(bottom = requireContext().dpToPxInt(10.0f))
                        }
                    }
        }
    }

    /**
     * The header action opens the same recommendation dialog as the expert award row.
     */
    override fun onHeaderActionClick() = presenter.getRecommendedDialog()

    override fun onPlayableItemClick(view: View?, playableItem: PlayableItem) {
        // A song opens another SongDetailFragment as a child, with custom enter and exit
        // animations. Any other playable opens PlayableDetailFragment with the default animations.
        if (playableItem is Song) {
            eventTracker.source = "Recommend Songs Section"
            addChildFragment(
                    newInstance(playableItem),
                    openEnter = R.anim.child_enter,
                    openExit = R.anim.parent_exit,
                    closeEnter = R.anim.parent_enter,
                    view = view)
        } else {
            addChildFragment(
                    PlayableDetailFragment.newInstance(playableItem),
                    view = view)
        }
    }

    /**
     * Fills the page from the presenter's model and hides the countdown overlay. It also attaches
     * both list adapters and sets the click handlers that need the loaded song.
     */
    override fun bindViewModel(viewModel: Presentable) {

        pageBinding.countDownLayout.root.gone()

        // The model must be a SongItem; any other Presentable throws ClassCastException here.
        val model = viewModel as SongItem

        pageBinding.feedSection.listLayout.recyclerView.apply {
            visible()
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            adapter = compositeAdapter
        }

        recommendedSongLayoutBinding.apply {
            listSection.playableItemsRecyclerView.visible()

            headerSection.listHead.title.text = getString(R.string.recommended_songs)
            headerSection.moreBtn.gone()

            listSection.playableItemsRecyclerView.apply {
                layoutManager = LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
                adapter = playableItemListAdapter
                applyHorizontalPadding(10, 10, 20, 20)
            }
        }

        binding.introduction.goneOrVisible(!model.isDetailSectionVisible)
        binding.introductionTitle.goneOrVisible(!model.isDetailSectionVisible)
        binding.introduction.text = model.song.synopsis
        binding.lyrics.visible()
        binding.lyricTitle.visible()
        binding.lyrics.text = model.getLyricsText(context)

        // When there is no image URI, the toolbar gets no blur and the cover gets no click
        // handler.
        model.imageUri?.let { imageUri ->
            pageBinding.toolbarBackground.setBlurredImage(imageUri, 25)
            pageBinding.sectionOne.coverImage.setOnClickListener { presenter.onCoverImageClicked(model) }
        }

        // Both the failure and the success callbacks resume a postponed shared-element entry. That
        // way the transition continues whether the cover loads or not.
        pageBinding.sectionOne.coverImage.controller = Fresco.newDraweeControllerBuilder()
                .setUri(model.imageUri)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)

                        if (sharedElementEnterTransition != null) {
                            startPostponedEnterTransition()
                        }
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, anim)

                        if (sharedElementEnterTransition != null) {
                            startPostponedEnterTransition()
                        }
                    }
                })
                .build()

        pageBinding.sectionOne.exclusiveText.isVisibleState = model.exclusive
        pageBinding.sectionOne.exclusiveText.text = getString(R.string.text_exclusive, model.fansName)
        // The two tags exclude each other: only GENERATED shows the first and only ASSISTED shows
        // the second.
        pageBinding.sectionOne.aiGeneratedTag.isVisibleState = model.aiUsage == GenerationType.GENERATED
        pageBinding.sectionOne.aiAssistedTag.isVisibleState = model.aiUsage == GenerationType.ASSISTED
        pageBinding.sectionOne.titleText.text = model.title
        pageBinding.toolbarTitle.text = model.title
        pageBinding.sectionOne.likeCount.setOnClickListener(ActionClickListener(this, 0))
        // Missing counts show as formatted 0.
        pageBinding.sectionOne.likeCount.setNumberString(AppHelper.formatCount(model.song.likeCount ?: 0))
        pageBinding.sectionOne.playCount.setNumberString(AppHelper.formatCount(model.song.playCount ?: 0))
        pageBinding.sectionOne.shareCount.setNumberString(AppHelper.formatCount(model.song.shareCount ?: 0))

        // An unpublished song shows an empty date. The genre shows "Unknown" when either the genre
        // manager or the genre id is missing.
        val publishDate = model.song.publishAt?.formatDate(DatePattern.FULL_DATE) ?: ""
        val genreManager = model.genreManager
        val genreId = model.song.genreId
        val genreName = if (genreManager != null && genreId != null) genreManager.getGenreName(genreId) else "Unknown"
        pageBinding.sectionOne.infoText.text = resources.getString(R.string.detail_section_total_text, publishDate, genreName)

        recommendedSongLayoutBinding.listSection.playableRetry.setOnClickListener { presenter.reloadRecommendedSongs() }

        // Only confirmed feature users are listed, and the title and list are toggled together by
        // whether any remain.
        val filteredFeatureList = presenter.getItem().featureUsers.filter { it.isConfirmed }
        binding.featureUserTitle.goneOrVisible(filteredFeatureList.isEmpty())
        binding.featuringArtistList.goneOrVisible(filteredFeatureList.isEmpty())
        // with(SongFeatureUser) puts the SongFeatureUser companion in scope as a receiver, so its
        // toFeaturingUser extension can be called on each user.
        val adapterList = filteredFeatureList.map { with(SongFeatureUser) { it.toFeaturingUser() } }
        featuringArtistAdapter.submitList(adapterList)

        pageBinding.sectionOne.clapBtn.setOnClickListener {
            presenter.onClapPressed()
        }
    }

    override fun showTextSections() {
        binding.introduction.gone()
        binding.lyrics.gone()
    }

    /**
     * Passes the song ids to the sheet under SONG_IDS. Picking a playlist adds to it through the
     * presenter.
     */
    override fun showAddToPlaylistDialog(songIds: List<String>) {
        PlaylistBottomSheet().apply {
            arguments = Bundle().apply {
                putStringArrayList("SONG_IDS", ArrayList(songIds))
            }

            listener = object : PlaylistBottomSheet.PlaylistSheetListener {
                override fun onPlaylistSelected(playlist: Playlist) {
                    this@SongDetailFragment.presenter.addToPlaylist(playlist)
                }

                // On dismissal, CreatePlaylistActivity is opened with the whole current song
                // parcel under CREATE_SONG_ID_LIST.
                override fun onSheetDismissed() {
                    this@SongDetailFragment.startActivity(Intent(this@SongDetailFragment.baseActivity, CreatePlaylistActivity::class.java).apply {

                        val bundle = Bundle()
                        bundle.putParcelable("CREATE_SONG_ID_LIST", this@SongDetailFragment.presenter.getItem())

                        putExtras(bundle)
                    })
                }
            }

        }.show(requireFragmentManager(), "PLAYLIST_DIALOG")
    }

    /**
     * The row is inflated against awardList for its layout params but not attached; the caller
     * adds its root.
     */
    fun createAwardView(label: String): LinearTextBinding2 {
        return LinearTextBinding2.inflate(layoutInflater, binding.awardList, false).apply {
            this.label.text = label
        }
    }

    /**
     * Named companion used to build fragments for a song. newInstance, create and FACTORY all lead
     * to the same construction.
     */
    companion object Factory {

        @JvmStatic
        fun newInstance(detail: Song): SongDetailFragment = SongDetailFragment().apply {
            arguments = Bundle().apply {
                // The song travels as a parcelable argument under ITEM.
                putParcelable("ITEM", detail)
            }
            // The song id is appended to the class name, so fragments for different songs get
            // different className values.
            className = SongDetailFragment::class.java.name + detail.id
        }

        /** The same as [newInstance], under the name the list screens call. */
        @JvmStatic
        fun create(song: Song): SongDetailFragment = newInstance(song)

        /** This factory, under the name that some screens reach it by (FACTORY.newInstance). */
        @JvmField
        val FACTORY: Factory = this
    }
}
