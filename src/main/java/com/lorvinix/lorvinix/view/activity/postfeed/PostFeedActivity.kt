/*
 * Builds the screen for composing a feed post, or for viewing an existing one passed as the
 * "EDIT_FEED" extra, and forwards every user action to the injected presenter. onCreate inflates
 * the binding and wires the toolbar, attachment buttons, draggable image strip, mention
 * suggestions and text watchers, then calls presenter.onAttach so the presenter can drive the
 * screen through the PostFeedView overrides. Those overrides switch parts of the form on and off:
 * the poll footer, the draw form, the audio card, the link preview card and the merchandise card.
 * Most of them also set the five attachment buttons through setActionButtonsVisible so that only
 * compatible attachments stay enabled. Sub-screens are opened through result launchers registered
 * as properties, and showSharedFeed ends the screen with the posted feed as its result.
 */
package com.lorvinix.lorvinix.view.activity.postfeed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedChoice
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PostFeedError
import com.lorvinix.lorvinix.model.domain.QualificationType
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.getShowText
import com.lorvinix.lorvinix.view.widget.SocialEditText
import dagger.hilt.android.AndroidEntryPoint
import postfeed.AccessPrivilegeClickListener
import app.postfeed.AvatarClickListener
import app.postfeed.DatePickListener
import app.postfeed.DialogCancelListener
import app.postfeed.ImagePickClickListener
import app.postfeed.PollEndTimeClickListener
import app.postfeed.PollOptionRemoveListener
import app.postfeed.PollOptionSetListener
import app.postfeed.PostFeedBaseActivity
import app.postfeed.PostFeedView
import app.postfeed.WarningClickListener
import app.feed.list.UploadView
import app.account.ResultRouter
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ScreenClickHandler
import app.ui.listeners.TaggedViewClickListener
import audioplay.LiveAudioPlayClickListener
import app.ui.anim.DialogCallback
import app.ui.anim.PostPollOptionView
import app.ui.anim.SimpleBottomSheetDialog
import app.ui.ActivityDialogListener
import app.ui.DelegatingCallback
import ui.LoginResultCallback
import app.callbacks.CallbackDispatcher
import app.callbacks.DispatchingResultCallback
import app.callbacks.TaggedCallback
import app.callbacks.ViewClickHandler
import app.timetable.DialogActionClickListener
import permission2.ExplanationClickDispatcher
import app.merch.ActionClickListener
import merchclose.MerchandiseCloseListener
import app.merch3.MerchandiseSelectListener
import app.callback.RefreshListener
import app.dragdrop.DragCallback
import app.account.ui.ActionFunction
import app.support.DialogUtils
import app.support.LoadMoreHelper
import app.support.StatusBarWorkaround
import app.util.applyHorizontalPadding
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.dpToPxInt
import app.util.formatDate
import util.highlightPrefix
import app.util.setBlurredUriString
import app.util.setEnabledState
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setInvisible
import app.util.setMargins
import app.util.setMarginsDp
import app.util.setVisible
import app.util.setVisibleState
import app.util.time.DatePattern
import app.hilt.fragment5.LiveAudioFragmentListener
import feed.adapter.PostFeedImageAdapter
import feed.adapter.PostFeedImageItem
import feed.adapter.UserAdapter
import javax.inject.Inject
import java.util.Calendar
import java.util.Date
import app.binding.CoordinatorBinding

/**
 * Serves as the view the presenter drives and as the listener for image reordering, merchandise
 * selection, refresh and live audio callbacks, so all of those components report back to this one
 * activity.
 */
@AndroidEntryPoint
class PostFeedActivity : PostFeedBaseActivity(), PostFeedView, PostFeedImageAdapter.Listener, RefreshListener, LiveAudioFragmentListener,
    MerchandiseSelectListener {

    /**
     * Injected by Hilt during super.onCreate, so it may only be touched after that call; onCreate
     * attaches it last and onDestroy detaches it first.
     */
    @Inject
    lateinit var presenter: UploadView

    /**
     * Created in onCreate over the mention suggestion list; showFeedChoices clears its isLoading
     * flag once an appended page has been submitted.
     */
    var loadMoreHelper: LoadMoreHelper? = null

    /**
     * Assigned in onCreate before any other view work; every view in the class is reached through
     * binding.bottomBar.
     */
    lateinit var binding: CoordinatorBinding

    lateinit var postFeedImageAdapter: PostFeedImageAdapter

    /**
     * Drives drag reordering of the image strip through DragCallback; the adapter reports the new
     * order to onListReordered, which passes it on to the presenter.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Upper bound on the post text. showStyledText shows the room that is left, so a 40-character
     * message displays 320 and a 400-character one displays -40; setPollDuration passes the same
     * bound to highlightPrefix.
     */
    val maxTextLength = 360

    /**
     * Tag for the next poll option added by the user. The two fixed options use 0 and 1, and each
     * tap pre-increments from 2, so the first added option is built with 3 and the next with 4;
     * only clearPoll puts it back to 2.
     */
    var currentStep = 2

    /**
     * Created on first access, which is onCreate setting it as the mention list's adapter;
     * showFeedChoices and onMentionDismissed replace its contents.
     */
    val mentionAdapter: UserAdapter by lazy {
        UserAdapter(UserColorFunction(this))
    }

    /**
     * Registered as property initializers, so registration happens during construction, before the
     * activity reaches STARTED as registerForActivityResult requires. Each result is handed to a
     * handler built with this activity and an integer tag.
     */
    val editFeedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 9)::onActivityResult)
    val repostLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DispatchingResultCallback(this, 7)::onActivityResult)
    val qualificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedCallback(this, 9)::onActivityResult)
    /**
     * Receives the result of MessageToWinnerActivity, which setTitleText launches.
     */
    val messageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DelegatingCallback(this, 11))
    /**
     * GetMultipleContents returns a list of content URIs, which may be empty if the user picks
     * nothing.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents(), ResultRouter(this, 7)::onActivityResult)

    /**
     * The order matters: the binding must exist before any view is touched, the watchers and
     * listeners must be in place before the presenter starts calling back, and so
     * presenter.onAttach comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra here only selects the toolbar title; it is read again below and handed to the
        // presenter, null included, when the post is new.
        val editedFeed = intent.getParcelableExtra<Feed>("EDIT_FEED")
        if (editedFeed != null) {
            binding.bottomBar.includedBottom.includedBinding.root.setTitle(getString(R.string.title_edit_feed))
        } else {
            binding.bottomBar.includedBottom.includedBinding.root.setTitle(getString(R.string.create_poll_title))
        }
        binding.bottomBar.includedBottom.includedBinding.root.setNavigationIcon(R.drawable.baseline_cancel_24)
        binding.bottomBar.includedBottom.includedBinding.root.setNavigationOnClickListener(WarningClickListener(this, 1))

        // Pads the toolbar and the character counter by the status bar height so neither sits
        // beneath the status bar.
        applyStatusBarPadding(this, binding.bottomBar.includedBottom.root)
        applyStatusBarPadding(this, binding.bottomBar.errorHint)
        StatusBarWorkaround.applyTo(this)

        binding.bottomBar.postFeedImage.setOnClickListener(ImagePickClickListener(this, 1))
        binding.bottomBar.postLiveAudio.setOnClickListener(AvatarClickListener(this, 1))

        // The image strip scrolls sideways, which matches the horizontal drag direction given to
        // DragCallback.
        binding.bottomBar.imageRecyclerView.layoutManager = LinearLayoutManager(binding.bottomBar.imageRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        postFeedImageAdapter = PostFeedImageAdapter(this)
        val callback = DragCallback(postFeedImageAdapter, true, DragCallback.DragDirection.HORIZONTAL)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.bottomBar.imageRecyclerView)
        binding.bottomBar.imageRecyclerView.adapter = postFeedImageAdapter
        binding.bottomBar.imageRecyclerView.applyHorizontalPadding(5, 0, 0, 60)
        binding.bottomBar.buttonTwo.setOnClickListener(WarningClickListener(this, 0))
        /**
         * use existedFeed, merchandise to initialize screen if these data is set
         */
        presenter.showFeedDetail(intent.getParcelableExtra("EDIT_FEED"))

        // A merchandise extra is shown without a cancel option, so even the merchandise button is
        // disabled, and showDiscardDialog then hides the card's close button, so a preset
        // merchandise stays attached.
        val merchandise = intent.getParcelableExtra<Merchandise>("MERCHANDISE")
        if (merchandise != null) {
            showMerchandise(merchandise, false)
            showDiscardDialog()
        }
        // Focus is requested 100 ms later, from the view's message queue, rather than directly
        // from onCreate.
        binding.bottomBar.postFeedEditText.postDelayed({
            binding.bottomBar.postFeedEditText.requestFocus()
        }, 100)
        binding.bottomBar.recyclerMentionUser.adapter = mentionAdapter
        loadMoreHelper = LoadMoreHelper(this, binding.bottomBar.recyclerMentionUser, 10)
        // Closing a mention query tells the presenter and empties the suggestions; every query
        // keyword goes to presenter.showMessage, and the matching users come back through
        // showFeedChoices.
        binding.bottomBar.postFeedEditText.listener = object : SocialEditText.MentionListener {
            override fun onMentionDismissed() {
                presenter.navigateBack()
                mentionAdapter.submitList(emptyList())
            }

            override fun onMentionQueried(keyword: String) {
                presenter.showMessage(keyword)
            }
        }
        // contentWatcher is declared further down, but property initializers run during
        // construction, so it already exists here; onDestroy removes it.
        binding.bottomBar.postFeedEditText.addTextChangedListener(contentWatcher)
        binding.bottomBar.includedCard.btnClose.setOnClickListener(ViewClickHandler(this, 15))
        binding.bottomBar.postFeedPoll.setOnClickListener(TaggedViewClickListener(this, 15))
        binding.bottomBar.postMerchandise.setOnClickListener(ActionClickListener(this, binding.bottomBar.postMerchandise, 3))
        binding.bottomBar.postDraw.setOnClickListener(ScreenClickHandler(this, 14))
        binding.bottomBar.includedAction.imageView.setOnClickListener(ActionClickHandler(this, 16))

        // From here on the presenter may call any of the view methods below.
        presenter.onAttach()
    }

    /**
     * Detaches the presenter before removing the watchers, so no presenter callback arrives while
     * the views are being torn down. Removing a watcher that was never added has no effect.
     */
    override fun onDestroy() {
        presenter.onDetach()
        binding.bottomBar.postFeedEditText.removeTextChangedListener(contentWatcher)
        binding.bottomBar.includedItem.etFeedDrawPostName.removeTextChangedListener(drawNameWatcher)
        binding.bottomBar.includedItem.etFeedDrawPostCount.removeTextChangedListener(drawCountWatcher)
        super.onDestroy()
    }

    /**
     * Runs on every stop, including when one of the launchers opens another screen on top of this
     * one.
     */
    override fun onStop() {
        super.onStop()
        presenter.closeScreen()
    }

    /**
     * The link card is toggled by openGraph.isEmpty(). The text is indented by 110 dp when there
     * is a cover image and by 10 dp otherwise, so that title, description and host clear the
     * cover.
     */
    override fun showOpenGraph(openGraph: FeedOpenGraph) {
        binding.bottomBar.includedAction.root.setGoneOrVisible(openGraph.isEmpty())
        binding.bottomBar.openGraphProgressBar.setGone()
        binding.bottomBar.includedAction.feedLinkCover.setVisibleState(openGraph.image != null)
        val margin = dpToPxInt(if (openGraph.image != null) 110f else 10f)
        binding.bottomBar.includedAction.feedLinkTitle.setMargins(margin)
        binding.bottomBar.includedAction.feedLinkDescription.setMargins(margin)
        binding.bottomBar.includedAction.feedLinkNetloc.setMargins(margin)
        binding.bottomBar.includedAction.feedLinkCover.setImageURI(openGraph.image)
        binding.bottomBar.includedAction.feedLinkTitle.text = openGraph.title
        binding.bottomBar.includedAction.feedLinkDescription.text = openGraph.description
        binding.bottomBar.includedAction.feedLinkNetloc.text = openGraph.netloc
    }

    override fun hideLoading() {
        binding.bottomBar.postFeedPoll.setGone()
    }

    override fun clearAttachments() {
        binding.bottomBar.includedCard.btnClose.setGone()
    }

    /**
     * Hides the draw form, detaches its two watchers so later text changes no longer reach the
     * presenter, and enables all five attachment buttons again.
     */
    fun resetForm() {
        presenter.showRetry()
        binding.bottomBar.includedItem.root.setGone()
        binding.bottomBar.includedItem.etFeedDrawPostName.removeTextChangedListener(drawNameWatcher)
        binding.bottomBar.includedItem.etFeedDrawPostCount.removeTextChangedListener(drawCountWatcher)
        setActionButtonsVisible(
            three = true,
            four = true,
            five = true,
            six = true,
            seven = true
        )
    }

    /**
     * Message text comes from the error's context-aware toString. The OK button has no listener,
     * so tapping it only dismisses the dialog.
     */
    override fun showError(errorMessage: PostFeedError) {
        AlertDialog.Builder(this)
            .setTitle(R.string.wait_a_sec)
            .setMessage(errorMessage.toString(this))
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    /**
     * Opens MessageToWinnerActivity prefilled with s, which may be null; the result comes back
     * through messageLauncher.
     */
    override fun setTitleText(s: String?) {
        val intent = Intent(this, MessageToWinnerActivity::class.java)
        intent.putExtra("KEY_INIT_MESSAGE", s)
        messageLauncher.launch(intent)
    }
    override fun showMessage(image: String) {
        binding.bottomBar.coverImage.setImageURI(image)
    }

    /**
     * A merchandise picked by the user can be removed again, so the merchandise button stays
     * enabled, unlike the intent extra path in onCreate.
     */
    override fun onMerchandiseSelected(merchandise: Merchandise) {
        showMerchandise(merchandise, true)
    }

    override fun setSubmitEnabled(enable: Boolean) {
        binding.bottomBar.openGraphProgressBar.setVisibleState(enable)
    }

    /**
     * The recorded clip's card was closed and "try again" confirmed: the card goes and the live
     * audio recorder opens again for a new take.
     */
    fun onRetryRequested(dialog: DialogInterface) {
        // performClick goes through the listener attached to postLiveAudio in onCreate, so the
        // recorder opens by the same path as a tap.
        dialog.dismiss()
        binding.bottomBar.includedCard.root.setGone()
        binding.bottomBar.postLiveAudio.performClick()
    }

    /**
     * Turns the new post into a poll: the poll form opens with two empty options, a row that adds
     * another, the end time row (PollEndTimeActivity) and the public votes switch, with the poll's
     * defaults set by the presenter (6 hours, public votes). The other attachments are locked
     * until the poll is closed.
     */
    fun showPollForm() {
        // The presenter is told first, then the footer is rebuilt: removeAllViews drops any
        // options left over, such as read-only ones from showFeedDetails, before the two fresh
        // ones are added.
        presenter.finishUpload()
        with(binding.bottomBar.includedFooter) {
            root.setVisible()
            row.removeAllViews()
            btnClosePoll.setVisible()
            btnClosePoll.setOnClickListener { clearPoll() }
            tvNewOption.setVisible()
            // An added option n reports its text under index n - 1, after the first two.
            tvNewOption.setOnClickListener { addPollOption(PollOptionRemoveListener(this@PostFeedActivity, ++currentStep)) }
            title.setOnClickListener(PollEndTimeClickListener(this@PostFeedActivity, 0))
            switchCompat.isClickable = true
            // The public votes switch reports each change, including programmatic ones made by
            // setNotifyEnabled, to presenter.showSongInfo.
            switchCompat.setOnCheckedChangeListener { _, checked -> presenter.showSongInfo(editable = checked) }
        }
        addPollOption(PollOptionSetListener(this, 0))
        addPollOption(PollOptionSetListener(this, 1))
        // Every attachment button is disabled, the poll button included, so a second poll cannot
        // be started while this one is open; clearPoll enables them again.
        setActionButtonsVisible(
            three = false,
            four = false,
            five = false,
            six = false,
            seven = false
        )
    }

    /** Adds an editable option under the poll's others; its text goes to [onTextChanged]. */
    private fun addPollOption(onTextChanged: (String) -> Unit) {
        val row = binding.bottomBar.includedFooter.row
        val postPollOptionView = PostPollOptionView(this)
        postPollOptionView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        postPollOptionView.setMarginsDp(top = 10f)
        // The hint number is the option count before this one is added, plus one: the first option
        // gets 1, the second 2 and the first one added by the user 3.
        postPollOptionView.setupPostPollOption(getString(R.string.poll_option_hint, row.childCount + 1))
        postPollOptionView.setEditTextChangedListener(onTextChanged)
        row.addView(postPollOptionView)
    }

    /**
     * Tells the presenter, removes every option and hides the footer, then resets the option tag
     * so the next poll starts numbering from 3 again.
     */
    fun clearPoll() {
        presenter.hideSaveButton()
        binding.bottomBar.includedFooter.row.removeAllViews()
        binding.bottomBar.includedFooter.root.setGone()

        setActionButtonsVisible(
            three = true,
            four = true,
            five = true,
            six = true,
            seven = true
        )
        currentStep = 2
    }

    /**
     * Parameters map to buttons in order: three is images, four is live audio, five is poll, six
     * is merchandise and seven is draw. Each call changes the enabled state only; visibility is
     * left alone.
     */
    fun setActionButtonsVisible(
        three: Boolean,
        four: Boolean,
        five: Boolean,
        six: Boolean,
        seven: Boolean
    ) {
        binding.bottomBar.postFeedImage.setEnabledState(three)
        binding.bottomBar.postLiveAudio.setEnabledState(four)
        binding.bottomBar.postFeedPoll.setEnabledState(five)
        binding.bottomBar.postMerchandise.setEnabledState(six)
        binding.bottomBar.postDraw.setEnabledState(seven)
    }

    /**
     * Hides the close control on the merchandise card so the attached merchandise cannot be
     * removed from the form.
     */
    override fun showDiscardDialog() {
        binding.bottomBar.merchandiseView.setFeedMerchandiseCloseVisible(false)
    }

    /**
     * Makes the access panel in the header open the privilege selection through the listener built
     * with tag 1; showLoading and showPollEditor both route here.
     */
    override fun enableAccessPrivilegeSelection() {
        binding.bottomBar.includedHeader.secondPanel.setOnClickListener(AccessPrivilegeClickListener(this, 1))
    }

    /**
     * Shown from onBackPressed; discarding goes to the listener built with tag 1, and cancel only
     * closes the dialog.
     */
    fun showDiscardPostDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.post_feed_discard_message)
            .setPositiveButton(R.string.dialog_discard, DialogActionClickListener(this, 1))
            .setNegativeButton(R.string.dialog_cancel, DialogCancelListener())
            .create()
            .show()
    }

    override fun showWarningText() {
        binding.bottomBar.warningText.setVisible()
    }

    /**
     * With refresh the page replaces the suggestions. Otherwise it is appended to a copy, because
     * the adapter's currentList is read-only and submitList needs a new list to diff against: for
     * example, 10 shown users plus a page of 10 gives 20. Only the append path clears the
     * load-more flag.
     */
    override fun showFeedChoices(users: List<User>, refresh: Boolean) {
        if (refresh) {
            mentionAdapter.submitList(users)
        } else {
            val mergedUsers = mentionAdapter.currentList
            val newUsers = if (mergedUsers.isNotEmpty()) {
                val currentList = mergedUsers.toMutableList()
                currentList.addAll(users)
                currentList
            } else {
                users
            }
            mentionAdapter.submitList(newUsers)
            loadMoreHelper?.isLoading = false
        }
    }

    /**
     * Builds a bottom sheet with two radio buttons, preselecting invite when isPoll is true and
     * everyone otherwise. Tapping everyone calls presenter.setSubmitEnabled(false) and tapping
     * invite calls it with true, and both close the sheet. Tapping the already checked button
     * still fires its listener.
     */
    override fun setPollVisible(isPoll: Boolean) {
        fun unlock(): DialogCallback {
            return object : DialogCallback {
                override fun onCancel() {
                    presenter.setSubmitEnabled(false)
                }

                override fun onConfirm() {
                    presenter.setSubmitEnabled(true)
                }
            }
        }
        // A single callback object is shared by both radio buttons, so they differ only in which
        // of its methods they call.
        val bindingCallback = unlock()
        fun showSelectAccessPrivilege(): SimpleBottomSheetDialog {
            val dialog = SimpleBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.bottom_sheet_select_access_privilege, null)
            dialog.setContentView(view)

            val everyone = view.findViewById<RadioButton>(R.id.radio_button_everyone)
            val invite = view.findViewById<RadioButton>(R.id.radio_button_invite)
            val access = view.findViewById<RadioGroup>(R.id.access_privilege_radio_group)
            if (isPoll) {
                access.check(R.id.radio_button_invite)
            } else {
                access.check(R.id.radio_button_everyone)
            }

            everyone.setOnClickListener { bindingCallback.onCancel(); dialog.dismiss() }
            invite.setOnClickListener { bindingCallback.onConfirm(); dialog.dismiss() }
            return dialog
        }
        val sheet = showSelectAccessPrivilege()
        sheet.show()
    }

    /**
     * Fills the repost card with the song's cover, name and owner, and blurs the background only
     * when the song has an image. All five attachment buttons are hidden with setGone, so nothing
     * else can be attached to a repost.
     */
    override fun attachSong(repostSong: Song) {
        binding.bottomBar.commentContentView.setVisible()
        repostSong.image?.let {
            binding.bottomBar.background.setBlurredUriString(it)
        }
        binding.bottomBar.badgeImage.setImageURI(repostSong.image)
        binding.bottomBar.titleText.text = repostSong.name
        binding.bottomBar.nameText.text = repostSong.user?.username
        binding.bottomBar.postFeedImage.setGone()
        binding.bottomBar.postFeedPoll.setGone()
        binding.bottomBar.postLiveAudio.setGone()
        binding.bottomBar.postMerchandise.setGone()
        binding.bottomBar.postDraw.setGone()
    }

    /**
     * The close icon on the draw image shows only while there is a URL; setQualification passes
     * null to clear both the icon and the image.
     */
    override fun setBodyText(url: String?) {
        binding.bottomBar.includedItem.ivFeedDrawPostImageClose.setVisibleState(url != null)
        binding.bottomBar.includedItem.avatarImage.setImageURI(url)
    }

    override fun showImagePicker() {
        binding.bottomBar.includedFooter.errorShadow.setGone()
    }

    /**
     * A null list leaves the adapter untouched but still hides the strip. The image button stays
     * enabled below 20 images, so 19 allows another pick and 20 does not, while the other four
     * buttons are enabled only when no image is attached. The link card shows only when the
     * presenter reports pending changes and there are no images.
     */
    override fun showTags(tags: List<PostFeedImageItem>?) {
        if (tags != null) {
            postFeedImageAdapter.submitList(tags)
        }
        binding.bottomBar.imageRecyclerView.setVisibleState(!tags.isNullOrEmpty())

        setActionButtonsVisible(
            three = (tags?.size ?: 0) < 20,
            four = tags.isNullOrEmpty(),
            five = tags.isNullOrEmpty(),
            six = tags.isNullOrEmpty(),
            seven = tags.isNullOrEmpty()
        )

        if (tags.isNullOrEmpty()) {
            binding.bottomBar.warningText.setGone()
        }

        binding.bottomBar.includedAction.root.setVisibleState(presenter.hasPendingChanges() && tags.isNullOrEmpty())
    }

    /**
     * Null is treated as false.
     */
    override fun setAnonymous(Anonymous: Boolean?) {
        binding.bottomBar.includedCard.audio.setPlayingState(Anonymous == true)
    }

    /**
     * Disables the post button while the post is being sent; hideKeyboard enables it again.
     */
    override fun showPostProgress() {
        binding.bottomBar.buttonTwo.isEnabled = false
    }

    override fun setLinkText(url: String?) {
        binding.bottomBar.includedFooter.imageClose.setVisibleState(url != null)
        binding.bottomBar.includedFooter.avatar.setImageURI(url)
    }

    override fun hideKeyboard() {
        binding.bottomBar.buttonTwo.isEnabled = true
    }

    /**
     * Shows an existing poll read-only: each choice is added as a disabled option after whatever
     * the row already holds, and the add row, the close button and the image close are hidden,
     * with the switch made unclickable. The count and the recurring flag fill the title and the
     * switch, with null taken as false, and all attachment buttons are disabled.
     */
    override fun showFeedDetails(
        choice: List<FeedChoice>?,
        image: FeedImage?,
        count: Int?,
        recurring: Boolean?
    ) {
        binding.bottomBar.includedFooter.root.setVisible()
        binding.bottomBar.includedFooter.btnClosePoll.setGone()
        choice?.forEach {
            val postPollOptionView = PostPollOptionView(this)
            postPollOptionView.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            postPollOptionView.setMarginsDp(top = 10f)
            postPollOptionView.setPostPollDisable(it.text)
            binding.bottomBar.includedFooter.row.addView(postPollOptionView)
        }
        binding.bottomBar.includedFooter.tvNewOption.setGone()
        binding.bottomBar.includedFooter.switchCompat.isClickable = false
        binding.bottomBar.includedFooter.title.setTextColor(ContextCompat.getColor(
            binding.bottomBar.includedFooter.root.context,
            R.color.black_87
        ))
        binding.bottomBar.includedFooter.avatar.setImageURI(image?.image)
        binding.bottomBar.includedFooter.imageClose.setGone()
        setCount(count)
        setNotifyEnabled(recurring == true)
        binding.bottomBar.includedAction.root.setGone()
        setActionButtonsVisible(
            three = false,
            four = false,
            five = false,
            six = false,
            seven = false
        )
    }

    override fun showPollTimePicker() {
        binding.bottomBar.postLiveAudio.setGone()
    }

    /**
     * Null falls back to the default choose-a-date text.
     */
    override fun setPlaceholder(placeholder: String?) {
        binding.bottomBar.includedItem.firstSetting.setDetailText(
            placeholder ?: getString(R.string.poll_choose_a_date)
        )
    }

    override fun refresh() {
        presenter.showRefreshing()
    }

    /**
     * The finished recording goes straight to showRange, which shows the card and tells the
     * presenter.
     */
    override fun onAudioReady(audioFilePath: String, amplitudeArray: IntArray, duration: Float) {
        showRange(audioFilePath, amplitudeArray, duration)
    }

    override fun setUploadProgress(progress: Float) {
        binding.bottomBar.includedCard.audio.setWaveformProgress(progress)
    }

    /**
     * Writes the number into the same counter view that showStyledText uses, then highlights the
     * first maxTextLength characters of the text.
     */
    @SuppressLint("SetTextI18n")
    override fun setPollDuration(pollDuration: Int) {
        binding.bottomBar.errorHint.text = pollDuration.toString()
        binding.bottomBar.postFeedEditText.highlightPrefix(maxTextLength)
    }

    /**
     * Clears the draw form for the new qualification. If the draw watchers are attached, the two
     * setText calls report empty strings to presenter.showFileName and presenter.showImage.
     */
    override fun setQualification(qualificationType: QualificationType) {
        val item = binding.bottomBar.includedItem
        item.etFeedDrawPostName.setText("")
        item.etFeedDrawPostCount.setText("")
        item.thirdSetting.setDetailText(qualificationType.getShowText(this))
        setBodyText(null)
        item.firstSetting.setDetailText(R.string.poll_choose_a_date)
        item.secondSetting.setDetailText(R.string.poll_note)
    }

    /**
     * type must not be null: the non-null assertion throws NullPointerException before anything is
     * launched. The chosen type comes back through qualificationLauncher.
     */
    override fun showQualificationOptions(type: QualificationType?) {
        val qualificationIntent = Intent(this, QualificationTypeSelectionActivity::class.java)
            .apply {
                putExtra("KEY_INIT_QUALIFICATION_TYPE", type!!)
            }
        qualificationLauncher.launch(qualificationIntent)
    }

    override fun showPostSuccess() {
        binding.bottomBar.includedFooter.errorShadow.setVisible()
    }

    /**
     * While showing, the note row is emptied; afterwards the default note text is restored.
     */
    override fun setLoadingVisible(show: Boolean) {
        if (show) {
            binding.bottomBar.includedItem.secondSetting.setDetailText("")
        } else {
            binding.bottomBar.includedItem.secondSetting.setDetailText(R.string.poll_note)
        }
    }

    /**
     * The access panel is disabled and drawn at half opacity, so it no longer opens the privilege
     * selection.
     */
    override fun showEmptyState() {
        binding.bottomBar.includedHeader.secondPanel.isEnabled = false
        binding.bottomBar.includedHeader.secondPanel.alpha = 0.5f
    }

    /**
     * Asks before leaving the form; confirming goes to the dispatcher built with tag 3.
     */
    override fun finishEditing() {
        AlertDialog.Builder(this)
            .setTitle(R.string.feed_form_exit_title)
            .setMessage(R.string.feed_form_exit_body)
            .setPositiveButton(R.string.feed_form_exit, ExplanationClickDispatcher(this, 3))
            .setNegativeButton(R.string.dialog_cancel, DialogCancelListener())
            .create()
            .show()
    }

    /**
     * Swaps the header hint from the everyone text to the top-follower text; showSongPicker swaps
     * it back.
     */
    override fun showCameraPicker() {
        binding.bottomBar.includedHeader.everyoneHint.setGone()
        binding.bottomBar.includedHeader.topFollowerExclusiveHint.setVisible()
    }

    /**
     * Setting isChecked also fires the switch's change listener when the state actually changes,
     * so once showPollForm has run this reaches presenter.showSongInfo.
     */
    override fun setNotifyEnabled(enable: Boolean) {
        binding.bottomBar.includedFooter.switchCompat.isChecked = enable
    }

    /**
     * Shows a created draw read-only: the name and count fields are filled and disabled, the
     * settings show the qualification and the draw time, and the image is dimmed to half opacity.
     * The top close icon is made invisible, keeping its space, while the image close is removed,
     * and all attachment buttons are disabled.
     */
    override fun showPollCreated(name: String, count: Int, qualificationType: QualificationType, drawTime: Date, messageToWinner: String, image: String?) {
        binding.bottomBar.includedItem.apply {
            root.setVisible()
            ivFeedDrawPostClose.setInvisible()
            etFeedDrawPostName.setText(name)
            etFeedDrawPostName.disable()
            etFeedDrawPostCount.setText(count.toString())
            etFeedDrawPostCount.disable()
            thirdSetting.setDetailText(qualificationType.getShowText(this@PostFeedActivity))
            thirdSetting.refreshStyle()
            firstSetting.setDetailText(drawTime.formatDate(DatePattern.FULL_DATE_HOUR_MIN))
            firstSetting.refreshStyle()
            secondSetting.setDetailText("")
            secondSetting.refreshStyle()
            avatarImage.alpha = 0.5f
            avatarImage.setImageURI(image)
            ivFeedDrawPostImageClose.setGone()
        }
        setActionButtonsVisible(
            three = false,
            four = false,
            five = false,
            six = false,
            seven = false
        )
    }

    override fun showSongPicker() {
        binding.bottomBar.includedHeader.topFollowerExclusiveHint.setGone()
        binding.bottomBar.includedHeader.everyoneHint.setVisible()
    }

    /**
     * The screen label and two handlers, built with tags 2 and 3, are handed to DialogUtils, which
     * shows the dialog.
     */
    override fun showLoginDialog() {
        DialogUtils.showLoginDialog(this, "Post feed", { -> ActionFunction(this, 2)() }, LoginResultCallback(this, 3))
    }

    /**
     * Confirming uses the publish label and goes to the listener built with tag 2.
     */
    override fun showConfirmDiscardDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.post_feed_confirm_message)
            .setPositiveButton(R.string.edit_song_publish_text, ActivityDialogListener(this, 2))
            .setNegativeButton(R.string.dialog_cancel, DialogCancelListener())
            .create()
            .show()
    }

    /**
     * Preselects the given date, or today when it is null, and sets minDate to now so that earlier
     * days cannot be picked. DatePickListener receives the same Calendar used for the initial
     * values. Calendar and DatePickerDialog both count months from zero, so the month passes
     * through unchanged.
     */
    override fun showDatePicker(date: Date?) {
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.timeInMillis = date.time
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(this, DatePickListener(calendar, this), year, month, day)
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        dialog.show()
    }

    /**
     * Fixed name that this screen reports about itself.
     */
    override fun screenName(): String {
        return "Feed send"
    }

    override fun disableLiveAudioButton() {
        binding.bottomBar.postLiveAudio.disable()
    }

    // The presenter's names for the view calls above: no signed-in user asks for login, editing an
    // existing feed asks for confirmation, an attached live audio disables the audio button, and
    // the schedule date opens the date picker.
    override fun showLoadingDialog() = showLoginDialog()

    override fun showRetry() = showConfirmDiscardDialog()

    override fun showScheduleDialog() = disableLiveAudioButton()

    override fun setScheduleDate(date: Date?) = showDatePicker(date)

    override fun showLoading() = enableAccessPrivilegeSelection()

    // A new post may pick who sees it; clearing the poll options drops the whole poll.
    override fun showPollEditor() = enableAccessPrivilegeSelection()

    override fun clearPollOptions() = clearPoll()

    /**
     * Passes the order left after a drag, for example the second image moved to the front, to the
     * presenter.
     */
    override fun onListReordered(adapterItemList: List<PostFeedImageItem>) {
        presenter.showItems(adapterItemList)
    }

    /**
     * Replaces the text with the styled message, shows the remaining room against maxTextLength
     * and puts the cursor at the end. Because it calls setText, contentWatcher fires and posts
     * another presenter.showDialog.
     */
    override fun showStyledText(message: SpannableString) {
        binding.bottomBar.postFeedEditText.setText(message)
        binding.bottomBar.errorHint.text = (maxTextLength - message.length).toString()
        binding.bottomBar.postFeedEditText.setSelection(binding.bottomBar.postFeedEditText.length())
    }

    override fun showLinkPreview() {
        binding.bottomBar.postMerchandise.setGone()
    }

    override fun hideLinkPreview() {
        binding.bottomBar.includedBottom.includedBinding.toolbar.setTitle(getString(R.string.link_preview_cancel))
    }

    /**
     * The selected position is handed to presenter.setMaxLength unchanged.
     */
    override fun onPositionSelected(position: Int) {
        presenter.setMaxLength(position)
    }

    /**
     * The discard dialog appears only when no fragment is on the back stack and
     * presenter.isPlayerActive() is true; otherwise the default handling pops a fragment or closes
     * the screen.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0 && presenter.isPlayerActive()) {
            showDiscardPostDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun showMerchandisePicker() {
        binding.bottomBar.includedAction.root.setGone()
    }

    override fun showPublishButton() {
        binding.bottomBar.postDraw.setGone()
    }

    /**
     * A null count is passed to the format string as a null argument.
     */
    override fun setCount(count: Int?) {
        binding.bottomBar.includedFooter.title.text = getString(R.string.pust_feed_people, count?.toString())
    }

    override fun showQualification(qualificationType: QualificationType) {
        binding.bottomBar.includedItem.thirdSetting.setDetailText(qualificationType.getShowText(this))
    }

    /**
     * Only a non-null feed is returned, as "POST_FEED" with RESULT_OK; with null the screen closes
     * without setting a result, so the caller receives RESULT_CANCELED.
     */
    override fun showSharedFeed(feed: Feed?) {
        val response = Intent()
        if (feed != null) {
            response.putExtra("POST_FEED", feed)
            setResult(Activity.RESULT_OK, response)
        }
        finish()
    }

    /**
     * Reuses the duration format from showRange to write the countdown text.
     */
    override fun setProgressValue(progress: Float) {
        binding.bottomBar.includedCard.audio.setCountDownTimeText(getString(R.string.drawer_and_stand_format, progress))
    }

    /**
     * Tells the presenter the merchandise id, shows the card and wires its close control to the
     * listener built with tag 17. Every other attachment button is disabled, and the merchandise
     * button stays enabled only when showCancel is true.
     */
    override fun showMerchandise(merchandise: Merchandise, showCancel: Boolean) {
        presenter.setSelectedPosition(merchandise.id)
        binding.bottomBar.merchandiseView.apply {
            setVisible()
            setView(merchandise)
            setFeedMerchandiseCloseClickListener(MerchandiseCloseListener(this@PostFeedActivity, 17))
            setActionButtonsVisible(
                three = false,
                four = false,
                five = false,
                six = showCancel,
                seven = false
            )
        }
    }

    /**
     * Hands the clip path and amplitudes to the presenter, then shows the audio card with the
     * waveform and duration. The link card is hidden, and only the live audio button stays
     * enabled.
     */
    override fun showRange(audioFilePath: String, amplitudeArray: IntArray, duration: Float) {
        presenter.showTags(audioFilePath, amplitudeArray.toList())
        binding.bottomBar.includedCard.root.setVisible()
        binding.bottomBar.includedCard.audio.apply {
            uri = audioFilePath
            setSampleFrom(amplitudeArray)
            setCountDownTimeText(getString(R.string.drawer_and_stand_format, duration))
            setOnLiveAudioViewPlayButtonClickListener(LiveAudioPlayClickListener(this@PostFeedActivity, 15))
        }
        binding.bottomBar.includedAction.root.setGone()
        setActionButtonsVisible(
            three = false,
            four = true,
            five = false,
            six = false,
            seven = false
        )
    }

    /**
     * Created during construction and attached in onCreate. It relies on the edit text being
     * attached to a window, because the view's handler is null while it is detached.
     */
    val contentWatcher = object : TextWatcher {
        // Used only as an identity token, so removeCallbacksAndMessages cancels just this
        // watcher's pending restyle.
        private val restyleToken = Any()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // Drop any pending restyle before posting the new one
            binding.bottomBar.postFeedEditText.handler.removeCallbacksAndMessages(restyleToken)
            // The token limits the removal to an earlier restyle. Posting defers restyling until
            // this text-change dispatch has finished, so setText is never called from inside the
            // watcher callback.
            binding.bottomBar.postFeedEditText.handler.postAtTime({
                // s is the live Editable, so toString here reads the text as it is when the
                // restyle runs, not when it was posted.
                presenter.showDialog(s.toString(), binding.bottomBar.postFeedEditText.getFormattedMessage())
            }, restyleToken, SystemClock.uptimeMillis())
        }
    }

    /**
     * Each edit of the draw name is sent to presenter.showFileName; it is attached only while the
     * draw form is in use and is removed by resetForm and onDestroy.
     */
    val drawNameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            presenter.showFileName(s.toString())
        }
    }

    /**
     * Each edit of the draw count is sent as raw text to presenter.showImage, without being
     * parsed, so an empty field sends an empty string.
     */
    val drawCountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            presenter.showImage(s.toString())
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
