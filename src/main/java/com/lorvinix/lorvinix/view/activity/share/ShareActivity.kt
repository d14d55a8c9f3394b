/*
 * Shows a share sheet for one song passed in the launching intent, and closes itself once any
 * action is taken. onCreate reads the song, fills the card and the share-target list, and attaches
 * the injected presenter, which is detached again in onDestroy. The adapter calls back into
 * onRepost, onShare and onCopyLink; repost goes through the presenter, which can answer via
 * showSong. Cover taps open video export, and a downward fling anywhere the views don't consume
 * dismisses the screen.
 */
package com.lorvinix.lorvinix.view.activity.share

import app.adapter.ShareAdapter as ShareListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import base.BaseHiltActivity
import app.activity.hilt.SongView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import app.core.ClipType
import app.core.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProfileDetailBinding
import app.callbacks.ViewClickHandler
import app.click.ActionClickListener
import app.display.SongItem
import app.model.holder.LabelState
import org.greenrobot.eventbus.EventBus
import app.presenter3.SongActionContract
import app.support.DialogUtils
import app.support.GenreRepository
import app.util.setBlurredUriString
import app.util.setGone
import javax.inject.Inject

@AndroidEntryPoint
class ShareActivity : BaseHiltActivity(),
    SongView,
    ShareListAdapter.ShareListener,
    GestureDetector.OnGestureListener {

    /**
     * Injected by Hilt, so it is only usable from super.onCreate onward; onAttach and onDetach
     * bracket its use.
     */
    @Inject
    lateinit var presenter: SongActionContract

    @Inject
    lateinit var genreManager: GenreRepository

    @Inject
    lateinit var shareHelper: SessionManager

    lateinit var binding: ProfileDetailBinding

    lateinit var gestureDetector: GestureDetector
    lateinit var song: Song
    lateinit var shareListAdapter: ShareListAdapter

    override fun getScreenName(): String =
        "Share song"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Empty SONG is not allowed
        song = intent.getParcelableExtra<Song>("SONG") ?: run {
            finish()
            return
        }

        // set share cardView cover image
        song.let { s ->
            s.image?.let { imageUrl ->
                binding.background.setBlurredUriString(imageUrl)
                binding.avatar.setImageURI(imageUrl)
            }

            // Missing name or nickname fall back to empty text rather than leaving old view
            // content.
            val name = s.name ?: ""
            val nickname = s.user?.profile?.nickname ?: ""
            // Quake is only offered for songs shorter than 15 minutes
            val isQuakeAvailable = (s.length ?: 0) < 15 * 60
            binding.caption.text = name
            binding.label.text = nickname

            // show share options or not
            binding.list.adapter = ShareListAdapter(this@ShareActivity)
            with(binding.list.adapter as ShareListAdapter) {
                shareListAdapter = this
                // The when has only an else branch, so every song gets the same three targets in
                // this order.
                val shareTargets = when {
                    else -> mutableListOf(
                        ShareListAdapter.ShareTarget.REPOST_SONG,
                        ShareListAdapter.ShareTarget.COPY_LINK,
                        ShareListAdapter.ShareTarget.SHARE
                    )
                }
                items.addAll(shareTargets)
            }

            // Items were added straight into the adapter's list, so it must be told the data
            // changed to draw them.
            shareListAdapter.notifyDataSetChanged()
            binding.svQuake.visibility = if (isQuakeAvailable) View.VISIBLE else View.GONE
        }

        binding.section.setOnClickListener {
            openExportVideo(false)
        }

        binding.lyricsCard.setOnClickListener(ViewClickHandler(this, 18))

        binding.cover.setOnClickListener(ActionClickListener(this, 19))

        binding.svQuake.setOnClickListener {
            openExportVideo(true)
        }

        binding.button.setOnClickListener {
            finish()
        }

        // This activity is its own listener; onTouchEvent below feeds events to this detector.
        gestureDetector = GestureDetector(this, this)

        // hide lyrics if song doesn't have lyrics
        val lyrics = song.lyrics
        if (lyrics.isNullOrBlank()) {
            binding.lyricsCard.setGone()
        }

        // onAttach runs only after a valid song is set; the early-finish path above never
        // attaches.
        presenter.onAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun needsPermissionPrompt() = false

    override fun showSong(song: Song) {
        // Redirect to the repost activity
        startActivity(Intent(this, RepostActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putParcelable("SONG", song)
            putExtras(bundle)
        })
        finish()
    }

    /**
     * The result does not come back here; it arrives via showSong.
     */
    override fun onRepost() {
        presenter.onSongSelected(song)
    }

    /**
     * No share is performed here; the caller receives RESULT_OK with SHARE_TAPPED set to true and
     * does the sharing.
     */
    override fun onShare() {
        val intent = Intent()
        intent.putExtra("SHARE_TAPPED", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCopyLink() {
        val manager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val item = SongItem(song)
        // The URL is used as both clip label and text; the confirmation is posted on the default
        // EventBus before closing.
        val clip = ClipData.newPlainText(item.url, item.url)
        manager.setPrimaryClip(clip)
        EventBus.getDefault().post(LabelState(getString(R.string.label_copied), false))
        finish()
    }

    // BEGIN drag to dismiss
    override fun onDown(e: MotionEvent) = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null) return true
        val dy = e2.y - e1.y
        // Since dy must also be positive, this means a downward move over 300 pixels at over 300
        // pixels per second; dy 400 with velocity 500 closes, an upward dy of -400 does not.
        if (Math.abs(dy) > 300f && Math.abs(velocityY) > 300f && dy > 0) {
            finish()
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent) = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Activity.onTouchEvent only sees touches no child view consumed; the detector handles
        // them first and super only gets those it rejects.
        return if (this.gestureDetector.onTouchEvent(event)) true else super.onTouchEvent(
            event
        )
    }
    // END drag to dismiss

    override fun hideProgress() {
        DialogUtils.showLoginDialog(this, "Repost song", null, null)
    }

    fun openExportVideo(is15SecondsVideo: Boolean) {
        val intent = Intent(this, ExportVideoActivity::class.java).apply {
            Bundle().apply {
                putParcelable("EXTRA_SONG", song)
                if (is15SecondsVideo) {
                    putInt("EXPORT_VIDEO_LENGTH", ClipType.FULL_LENGTH.value)
                } else {
                    putInt("EXPORT_VIDEO_LENGTH", ClipType.CLIP_15S.value)
                }
                // Inside Bundle.apply, this is the bundle, and putExtras resolves to the enclosing
                // Intent, copying the bundle's entries into it.
                putExtras(this)
            }
        }

        startActivity(intent)
        // Finishing after the start means returning from export skips this sheet.
        finish()
    }
}
