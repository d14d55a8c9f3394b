/*
 * Renders the player control panel from a Song and sends the panel's taps and drags back to an
 * injected presenter. onCreateView inflates the layout and binds every required child view.
 * onViewCreated then wires the click listeners and attaches the presenter, and onDestroyView
 * detaches it, so the binding-backed view methods assume a live view between those points. The
 * view methods swap text, icons, visibility and listeners on the bound widgets. Seek bar releases
 * and sleep timer choices become presenter calls. Song length, progress and elapsed time are shown
 * in seconds and turned into milliseconds only when seeking or starting a timer.
 */
package app.player4

import app.account.ui.BaseNavigationFragment
import app.account.ui.PlaylistBottomSheet
import app.balloon.BottomBalloonFactory
import app.binding.FragmentPlayerControlPanelBinding
import app.callback.ActivityResultDispatcher
import app.callbacks.ClickHandler
import app.callbacks.ClickDispatcher
import app.comments.ui.CommentFragment
import app.core.Exclusive
import app.core.LikeSyncManager
import app.notification3.FragmentClickListener
import app.platform.compat.observeNavigationBarHeight
import app.playable.list.PlayableClickHandler
import app.player3.PlayerView
import app.presenter.LambdaDispatcher
import app.presenter2.ResultDispatcher
import app.share.ShareAction
import app.song.like.SongLikeHelper
import app.support.DialogUtils
import app.support.UserEmojiGenerator
import app.timetable.DialogActionClickListener
import app.ui.UiClickHandler
import app.ui.actions.FragmentMenuClickListener
import app.ui.anim.ShareBottomSheetDialog
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.ScreenClickHandler
import app.ui.listeners.TaggedDialogListener
import app.ui.listeners.TaggedViewClickListener
import app.ui.listeners.ViewClickListener
import app.util.addChildFragment
import app.util.setActivatedState
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.skydoves.balloon.balloon
import com.skydoves.balloon.showAlignTop
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt fills the injected fields when the fragment attaches, so presenter and emojiManager can be
 * used from onCreateView onward.
 */
@AndroidEntryPoint
class PlayerControlPanelFragment :
    HostFragment(),
    PlayerControlPanelView {

    @Inject
    lateinit var presenter: PlayerView

    @Inject
    lateinit var emojiManager: UserEmojiGenerator

    /**
     * Assigned once per inflated view in onCreateView; every method below that touches a widget
     * reads through it, so those methods need a created view.
     */
    var binding: FragmentPlayerControlPanelBinding by LifecycleAwareViewBinding(null)
    /**
     * Created lazily by the balloon delegate. It serves as the clap tooltip in updateClapButton
     * and gets its click listener in onViewCreated.
     */
    private val venueBalloon by balloon<BottomBalloonFactory>()

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created; launching it later is allowed.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 14)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_player_control_panel, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.typeLabelLayout
        // A return@run on the first missing view leaves the whole block with id still naming that
        // view, so control falls through to the throw below.
        run {
            // typeLabelLayout is only checked for presence; it is not kept or passed to the
            // binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.addToPlaylistButton
            val addToPlaylistButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.playerClap
            val playerClap = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.returnButton
            val returnButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.showCommentFragmentBtn
            val showCommentFragmentBtn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.smallAlbumArt
            val smallAlbumArt = ViewBindings.findChildViewById<SimpleDraweeView>(view, id) ?: return@run
            id = R.id.currentTimeTv
            val currentTimeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.totalTimeTv
            val totalTimeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.likeButton
            val likeButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.playerLoadingSpinner
            val playerLoadingSpinner = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.nextButton
            val nextButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.moreButton
            val moreButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.previousButton
            val previousButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.playBtn
            val playBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.playerSeekbar
            val playerSeekbar = ViewBindings.findChildViewById<SeekBar>(view, id) ?: return@run
            id = R.id.shareButton
            val shareButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.playerControlPanelArtistName
            val artistName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.playerTimerImage
            val playerTimerImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.sleepTimerTextView
            val sleepTimerTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.songName
            val songName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // This cast throws ClassCastException if the layout root is not a ConstraintLayout;
            // the same object is later passed as both root and rootView.
            val rootView = view as ConstraintLayout
            id = R.id.venueTipLayout
            val venueTipLayout = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.venueTipTextView
            val venueTipTextView = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            binding = FragmentPlayerControlPanelBinding(
                rootView, addToPlaylistButton, playerClap,
                returnButton, showCommentFragmentBtn, smallAlbumArt, currentTimeTv, totalTimeTv,
                likeButton, playerLoadingSpinner, nextButton, moreButton, previousButton,
                playBtn, playerSeekbar, shareButton, artistName, playerTimerImage,
                sleepTimerTextView, songName, rootView, venueTipLayout,
                venueTipTextView
            )
            return binding.root
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener wraps this fragment with an integer selector, and the same class is reused
        // with different integers for different buttons, for example ViewClickListener with 13, 22
        // and 27.
        binding.nextButton.setOnClickListener(ActionClickListener(this, 22))
        binding.previousButton.setOnClickListener(ViewClickListener(this, 13))
        binding.songName.setOnClickListener(UiClickHandler(this, 10))
        binding.artistName.setOnClickListener(UiClickHandler(this, 17))
        binding.showCommentFragmentBtn.setOnClickListener(TaggedViewClickListener(this, 25))
        binding.returnButton.setOnClickListener(FragmentClickListener(this, 1))
        binding.addToPlaylistButton.setOnClickListener(MultiActionClickListener(this, 29))
        binding.sleepTimerTextView.setOnClickListener(ViewClickListener(this, 22))
        binding.shareButton.setOnClickListener(ActionClickListener2(this, 21))
        binding.likeButton.setOnClickListener(ClickHandler(this, 26))
        binding.playBtn.setOnClickListener(ViewClickListener(this, 27))
        binding.playerClap.setOnClickListener { presenter.showSongMenu() }
        venueBalloon.setOnBalloonClickListener(ResultDispatcher(this, 13))
        binding.rootView.observeNavigationBarHeight(LambdaDispatcher(this, 19))
        // The presenter is attached last, after every listener is set, so any callback it makes
        // straight away finds a complete binding.
        presenter.onAttach()
    }

    /**
     * The presenter stays attached only while the fragment's view exists.
     */
    override fun onDestroyView() =
        super.onDestroyView().also {
            presenter.onDetach()
        }

    @SuppressLint("StringFormatInvalid")
    override fun showSongInfo(currentSong: Song) = currentSong.let {

        // A missing name or nickname becomes an empty string, so stale text from the previous song
        // is always overwritten.
        val title = it.name.orEmpty()
        val artist = it.user?.profile?.nickname.orEmpty()

        TextUtils.isEmpty(it.lyrics)
        TextUtils.isEmpty(it.synopsis)

        val isLike = it.isLike
        val trackTitle = it.name
        val artist1 = it.user
        val songLength = it.length
        val exclusive = it.exclusive
        Exclusive.ExclusiveFactory

        val aiUsage = it.aiUsage
        val isLikelyAi = it.isLikelyAi

        var fansName: String? = null
        var albumTitle: String? = null

        it.user?.let { user ->
            user.lordeRio?.let { lordeRio ->
                fansName = lordeRio.fansName
            }
        }

        it.album?.let { album ->
            albumTitle = album.name
        }

        // A song without an image passes a null Uri, which clears the album art rather than
        // keeping the old picture.
        binding.smallAlbumArt.setImageURI(it.image?.let { image -> Uri.parse(image) })

        binding.songName.text = title
        binding.artistName.text = artist

        // Length is read as seconds, which is what formatElapsedTime expects: 215 shows as three
        // minutes thirty-five seconds. A null length sets the text to null and leaves the seek bar
        // max unchanged.
        val totalTime = it.length?.let { length -> DateUtils.formatElapsedTime(length.toLong()) }
        binding.totalTimeTv.text = totalTime

        it.length?.let { length ->
            binding.playerSeekbar.max = length.toInt()
        }

        // The same listener object is set again on every song change, so repeated calls do not
        // stack listeners.
        binding.playerSeekbar.setOnSeekBarChangeListener(seekBarListener)

        // A positive count picks the format string with the number filled in, for example 12. A
        // count of zero or below picks the variant without a count.
        val commentFuns = if (it.commentCount > 0) {
            getString(R.string.show_mini_player_song_comment_button_text, it.commentCount)
        } else {
            getString(R.string.show_miniplayer_song_comment_button_without_comment_count)
        }
        binding.showCommentFragmentBtn.text = commentFuns
    }


    /**
     * Removing both the icon and the listener leaves moreButton inert while the spinner is shown.
     */
    override fun clearPlayerAction() {
        binding.moreButton.icon = null
        binding.moreButton.setOnClickListener(null)
        binding.playerLoadingSpinner.setVisible()
    }

    /**
     * The spinner is hidden here and in showPlayerLoading; the two differ only in the icon and the
     * listener put on moreButton.
     */
    override fun showPlayerAction() {
        binding.moreButton.icon = ContextCompat.getDrawable(baseActivity, R.drawable.ic_pause_circle)
        binding.moreButton.setOnClickListener(ClickDispatcher(this, 24))
        binding.playerLoadingSpinner.setGone()
    }

    /**
     * The tooltip appears only when the button is visible, the player is showing, the view is
     * ready and the preference is true. A preference that was never stored counts as true.
     */
    override fun updateClapButton(visible: Boolean) {
        binding.playerClap.setVisibleState(visible)
        if (visible && isShowing && isViewReady && preferenceManager.sharedPreferences.getBoolean("SHOW_CLAP_TOOLTIP_IN_PLAYER", true)) {
            binding.playerClap.showAlignTop(venueBalloon)
        }
    }

    override fun onPlayerShown() {
        super.onPlayerShown()
        // Re-runs the tooltip check using whatever visibility the clap button already has, without
        // changing it.
        updateClapButton(binding.playerClap.visibility == View.VISIBLE)
    }

    fun refreshClapTooltip() {
        updateClapButton(binding.playerClap.visibility == View.VISIBLE)
    }

    override fun setClapEnabled(enabled: Boolean) {
        binding.playerClap.isEnabled = enabled
    }

    override fun setTimerText(until: String, isActivate: Boolean) {
        binding.playerTimerImage.setActivatedState(isActivate)
        // When the timer is inactive the text is cleared, whatever value until holds.
        binding.sleepTimerTextView.text = if (isActivate) until else ""
    }

    @SuppressLint("SetTextI18n")
    override fun setVenueTip(user: User, venueNameList: List<OngoingActivity>?) {
        // A null or empty list hides the tip. Otherwise the tip shows an emoji chosen from the
        // user's id, and a tap handler gets both the user and the list.
        if (venueNameList.isNullOrEmpty()) {
            binding.venueTipLayout.setGone()
        } else {
            val emoji = emojiManager.emojiForUser(user.id)
            binding.venueTipTextView.text = "$emoji ${getString(R.string.proximity_chat_preview_now_on)}"
            binding.venueTipLayout.setVisible()
            binding.venueTipTextView.setOnClickListener(
                PlayableClickHandler(user, venueNameList, this)
            )
        }
    }

    override fun showPlaylistDialog() {
        // Nothing is shown when there is no current song or it has no id; otherwise the sheet gets
        // a one-element id list under SONG_IDS.
        presenter.getCurrentSong()?.id?.let {
            val songIds = listOf(it)
            val playlistBottomSheetDialog = PlaylistBottomSheet().apply {
                arguments = Bundle().apply {
                    putStringArrayList("SONG_IDS", ArrayList(songIds))
                }
                listener = playlistDialogListener
            }
            playlistBottomSheetDialog.show(
                baseActivity.supportFragmentManager,
                "PLAYLIST_DIALOG"
            )
        }
    }

    val playlistDialogListener = object : PlaylistBottomSheet.PlaylistSheetListener {
        override fun onPlaylistSelected(playlist: Playlist) {
            presenter.addToPlaylist(playlist)
        }

        // Dismissing the sheet starts CreatePlaylistActivity with the current song under
        // CREATE_SONG_ID_LIST. That value may be null if no song is loaded.
        override fun onSheetDismissed() {
            Intent(baseActivity, CreatePlaylistActivity::class.java).apply {
                putExtra("CREATE_SONG_ID_LIST", presenter.getCurrentSong())
            }.also {
                startActivity(it)
            }
        }
    }

    override fun setPlayerProgress(progress: Int) {
        // While the user holds the thumb, presenter updates are dropped so they do not yank the
        // thumb away mid-drag.
        if (binding.playerSeekbar.isPressed) {
            return
        }
        binding.playerSeekbar.progress = progress
    }

    override fun showMoreOptionsDialog() {
        // Items come from the player_more_options array, and each choice goes to the tagged dialog
        // listener built around this fragment.
        AlertDialog.Builder(requireContext()).setItems(R.array.player_more_options, TaggedDialogListener(this, 7)).create().show()
    }

    /**
     * Maps a dialog position to a duration in milliseconds: 0 gives 15*60*1000 = 900000, and 1 and
     * 2 give 30 and 60 minutes. Position 3 cancels the timer and any other position does nothing.
     */
    fun setSleepTimer(position: Int) {
        when (position) {
            0 -> presenter.startSleepTimer(15 * 60 * 1000L)
            1 -> presenter.startSleepTimer(30 * 60 * 1000L)
            2 -> presenter.startSleepTimer(60 * 60 * 1000L)
            3 -> presenter.cancelSleepTimer()
        }
    }

    override fun showSleepTimerDialog() {
        // Items come from the sleep_timer_options array, whose order must match the positions
        // handled in setSleepTimer.
        AlertDialog.Builder(requireContext()).setItems(R.array.sleep_timer_options, DialogActionClickListener(this, 3)).create().show()
    }

    override fun showUserLikedItems(userLikedItemsManager: LikeSyncManager, song: Song) {
        SongLikeHelper.toggleSongLike(baseActivity, userLikedItemsManager, song)
    }

    override fun setLikeChecked(checked: Boolean) {
        binding.likeButton.isChecked = checked
    }

    override fun showShareDialog(shareGateway: ShareAction) {
        ShareBottomSheetDialog(baseActivity, shareGateway).show()
    }

    override fun requireLogin(loginMethod: String) {
        DialogUtils.showFragmentLoginDialog(this, loginMethod)
    }

    override fun setPlayerImage(imageId: Int) {
        binding.playBtn.setImageResource(imageId)
    }

    override fun showPlayerLoading() {
        binding.moreButton.icon = ContextCompat.getDrawable(baseActivity, R.drawable.ic_play_circle)
        binding.moreButton.setOnClickListener(FragmentMenuClickListener(this, 3))
        binding.playerLoadingSpinner.setGone()
    }

    fun actionShowFragmentOnHome(fragment: BaseNavigationFragment) {
        // Both casts throw ClassCastException if the host is not a HomeActivity or the pager's
        // current page is not a BaseNavigationFragment; instantiateItem is asked for the page at
        // currentItem.
        val homeActivity = baseActivity as HomeActivity
        val currentChildFragment = homeActivity.binding.viewPager.let {
            it.adapter?.instantiateItem(it, it.currentItem)
        } as BaseNavigationFragment

        currentChildFragment.addChildFragment(fragment)
    }

    override fun getScreenName(): String = "Player control panel"

    fun actionShowSongMenu() {
        // Does nothing without a current song. The sliding panel is collapsed before the comment
        // fragment is added to the current home page.
        val song = presenter.getCurrentSong() ?: return

        (baseActivity as HomeActivity).collapseSlidingPanel()
        val fragment = CommentFragment.newInstance(song)

        actionShowFragmentOnHome(fragment)
    }

    /**
     * onProgressChanged runs for user drags and for setPlayerProgress alike, so the elapsed time
     * label always follows the thumb. The seek is sent only on release, converting seconds to
     * milliseconds: 90 becomes 90000.
     */
    val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.currentTimeTv.text = DateUtils.formatElapsedTime(progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.progress?.toLong()?.let { progress ->
                presenter.seekTo(progress * 1000)
            }
        }
    }

    companion object {}

    /**
     * The song travels as an intent extra under CLAP_SONG_TARGET, and ClapSongActivity is started
     * without expecting a result.
     */
    override fun openClapSong(song: Song) {
        val intent = Intent().apply {
            setClass(baseActivity, ClapSongActivity::class.java)
            putExtra("CLAP_SONG_TARGET", song)
        }
        startActivity(intent)
    }

    override fun onPlayerHidden() {
    }
}
