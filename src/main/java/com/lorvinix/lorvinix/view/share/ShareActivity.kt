/*
 * Shows share choices for a song passed in the "SONG" extra. The header holds the cover, a blurred
 * background, a title and a subtitle. A list of options in ShareListAdapter is trimmed by whether
 * the song can be exported, whether Instagram is installed and whether the current user owns the
 * song. The callbacks overridden below either start ExportVideoActivity with an export state, hand
 * the song to SharePresenter, or copy its link, and each then closes this screen. Cancel, the
 * repost card and a downward fling are the other ways out. The presenter is attached in onCreate
 * and detached in onDestroy.
 */
package com.lorvinix.lorvinix.view.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.manager.CurrentUserManager
import app.core.common.presenter.share.SharePresenter
import app.ui.BaseActivity
import app.core.common.ui.ExportType
import app.core.common.ui.adapter.ShareListAdapter
import app.core.common.ui.contract.ShareView
import app.core.common.util.GenreManager
import app.core.common.util.event.ShowToastEvent
import app.core.common.viewmodel.SongViewModel
import app.shared.view.ext.common.setBlurredImageBackground
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.ExportVideoActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ShareActivity : BaseActivity(), ShareView, ShareListAdapter.Listener, GestureDetector.OnGestureListener {

    /**
     * If the extra is missing, onCreate finishes and returns before any view setup reads this.
     */
    lateinit var song: Song

    @Inject
    lateinit var presenter: SharePresenter<ShareView>
    @Inject
    lateinit var genreManager: GenreManager
    @Inject
    lateinit var currentUserManager: CurrentUserManager

    lateinit var shareListAdapter: ShareListAdapter
    lateinit var gestureDetector: GestureDetector

    override fun getScreenName(): String = "Share song"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        // Get data from activity
        song = this.intent.getParcelableExtra("SONG") ?: run {
            finish()
            return
        }
        // The cover and the blurred background are set only when the song has an image.
        song.image?.let {
            val blurBackground = findViewById<SimpleDraweeView>(R.id.background)
            setBlurredImageBackground(blurBackground, it)

            val cover = findViewById<SimpleDraweeView>(R.id.cover)
            cover.setImageURI(it)
        }

        val shareViewModel = song.getViewModel()

        val contentTitle = findViewById<TextView>(R.id.contentTitle)
        contentTitle.text = shareViewModel.title

        val subtitle = findViewById<TextView>(R.id.subtitle)
        subtitle.text = shareViewModel.subtitle

        // Setup recyclerview and options
        val recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerview.adapter = ShareListAdapter(this)
        // Kept in a field so the option list below can be appended to its items.
        shareListAdapter = recyclerview.adapter as ShareListAdapter

        val songViewModel = SongViewModel(genreManager, song)
        // Starts with all five options and removes those that don't apply. The order they are
        // added in is the order in which they are appended to the adapter.
        val options = mutableListOf(
                ShareListAdapter.ShareOption.INSTAGRAM,
                ShareListAdapter.ShareOption.EXPORT_VIDEO,
                ShareListAdapter.ShareOption.EXPORT_FULL_VIDEO,
                ShareListAdapter.ShareOption.COPY_LINK,
                ShareListAdapter.ShareOption.SHARE)

        // Example: an exportable song owned by another user, with Instagram installed, keeps
        // INSTAGRAM, EXPORT_VIDEO, COPY_LINK and SHARE.
        if(songViewModel.canExport) {
            var igInstall = false
            try {
                // Throws NameNotFoundException when the package is not installed, which is the
                // only path that leaves igInstall false.
                packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES)
                igInstall = true
            } catch (e: PackageManager.NameNotFoundException) {
                igInstall = false
            }
            if (!igInstall) {
                options.remove(ShareListAdapter.ShareOption.INSTAGRAM)
            }
            // The full-length export is offered only when the song's user is the current user.
            if (!currentUserManager.isCurrentUser(song?.user)) {
                options.remove(ShareListAdapter.ShareOption.EXPORT_FULL_VIDEO)
            }
        } else {
            // A song that can't be exported keeps only COPY_LINK and SHARE.
            options.remove(ShareListAdapter.ShareOption.INSTAGRAM)
            options.remove(ShareListAdapter.ShareOption.EXPORT_VIDEO)
            options.remove(ShareListAdapter.ShareOption.EXPORT_FULL_VIDEO)
        }
        shareListAdapter.items.addAll(options)

        val cancel = findViewById<TextView>(R.id.cancel)
        // Index 0 closes this screen.
        cancel.setOnClickListener(ShareOptionClickListener(0, this))

        // The activity is its own listener. Of the listener methods, only onFling does anything
        // beyond returning a value.
        gestureDetector = GestureDetector(this, this)

        presenter.attachView(this)

        val repostLayout = findViewById<CardView>(R.id.repostLayout)
        // Index 1 opens the repost screen.
        repostLayout.setOnClickListener(ShareOptionClickListener(1, this))

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Holds the target as Any and casts it to ShareActivity on each click, so it must be
     * constructed with a ShareActivity.
     */
    class ShareOptionClickListener(private val index: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            when(index) {
                0 -> {
                    (target as ShareActivity).finish()
                }
                1 -> {
                    // Passes the same Song under "SONG", the key RepostActivity reads. It then
                    // finishes, so going back from the repost screen does not return here.
                    val intent = Intent(target as ShareActivity, RepostActivity::class.java)
                    val bundle = Bundle()
                    val s = (target as ShareActivity).song
                    bundle.putParcelable("SONG", s)
                    intent.putExtras(bundle)
                    (target as ShareActivity).startActivity(intent)
                    (target as ShareActivity).finish()

                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    // Copy link
    override fun copyLinkToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link is used both as the clip's label and as its text.
        val clip = ClipData.newPlainText(song.getViewModel().link, song.getViewModel().link)
        clipboard.setPrimaryClip(clip)
        // The toast request goes out as an event on the default EventBus, and then this screen
        // finishes.
        EventBus.getDefault().post(ShowToastEvent(getString(R.string.copy_to_clipboard), false))
        finish()
    }

    // MARK: GestureDetectorListener

    override fun onDown(e: MotionEvent?): Boolean {
        // Returning true makes gestureDetector.onTouchEvent report the down event as handled.
        return true
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val swipeMaxOffPath = 300
        val swipeThresholdVelocity = 300
        val y = e2.y - e1.y
        // Both limits must be passed. Example: a fling from y=100 to y=500 at 800 px/s gives 400 >
        // 300 and 800 > 300. Because y is positive (downward), the screen closes. The same fling
        // upward is consumed but does nothing.
        if (Math.abs(y) > swipeMaxOffPath && Math.abs(velocityY) > swipeThresholdVelocity) {
            if (y > 0) {
                finish()
            }
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches that no child view consumed reach here. Because the listener methods return
        // true, those touches rarely fall through to super.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        return super.onTouchEvent(event)
    }

    // Tells the caller to open the share bottom sheet dialog.
    override fun returnOpenShareSheetResult() {
        // Only sets the result; it does not finish. The caller receives it once the activity
        // finishes.
        val intent = Intent()
        intent.putExtra("OPEN_SHARE_BOTTOM_SHEET_DIALOG", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onExportFullVideoClicked() {
        // Requests the FULL_VIDEO export state.
        launchExportVideo(true, false)
        finish()
    }
    override fun onInstagramStoryClicked() {
        // Requests the IG_STORY export state.
        launchExportVideo(false, true)
        finish()
    }
    override fun onCancel() {
        // Requests the DEFAULT export state.
        launchExportVideo(false, false)
        finish()
    }
    override fun onShareClicked() {
        // The presenter receives this activity along with the song, and the screen closes right
        // after the call.
        presenter.shareSong(this, song)
        finish()
    }

    fun launchExportVideo(fullVideo: Boolean, igStory: Boolean) {
        val intent = Intent(this@ShareActivity, ExportVideoActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_SONG", song)
        // fullVideo is checked first, so launchExportVideo(true, true) yields FULL_VIDEO.
        if(fullVideo) {
            bundle.putInt("EXPORT_VIDEO_STATE", ExportType.FULL_VIDEO.state)
        } else if(igStory) {
            bundle.putInt("EXPORT_VIDEO_STATE", ExportType.IG_STORY.state)
        } else {
            bundle.putInt("EXPORT_VIDEO_STATE", ExportType.DEFAULT.state)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
