/*
 * Shows a song's waveform so the user can pick a clip start by dragging, plays the audio from that
 * point, and drives the progress dialogs and share flows of the video export. onStart reads the
 * song and clip length from the intent into the presenter, stops at a fans-only dialog for
 * exclusive songs the user does not follow, and otherwise calls presenter.onAttach. The presenter
 * then calls back through the ExportVideoView methods. Waveform drags write the chosen start into
 * presenter.startOffsetSec. onStop detaches the presenter and tears down the waveform and dialogs,
 * so each onStart rebuilds the screen from the intent.
 */
package com.lorvinix.lorvinix.view.activity.exportvideo

import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import com.lorvinix.lorvinix.view.widget.NewWaveformView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import app.ui.listeners.ActionClickListener
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.DialogActionClickListener
import playback.SongDialogClickListener
import providers.ProgressDialogProvider
import app.presenter2.ExportVideoPresenter
import app.binding.CoordinatorTabBinding
import app.ui.anim.ProgressAlertDialog
import app.ui.anim.CircularProgressView as PulseLoadingView
import app.hilt.activity5.DispatchFunction0
import app.hilt.activity5.DispatchRunnable
import app.hilt.activity5.ExportDialogClickListener
import app.hilt.activity5.FinishOnCancelListener
import app.hilt.activity5.ExportVideoView
import app.hilt.activity5.HiltBaseActivity
import app.core.ClipType
import app.core.Exclusive
import app.core.ShareTarget
import app.share.ShareAction
import app.support.ExportTarget
import app.support.WaveformFrames
import app.support.AppHelper
import app.util.getStatusBarHeight
import util.addTopMargin
import app.util.setVisibleState
import app.util.gone
import app.util.setBlurredUriString
import logging.AppLog
import app.hintdialog.ChaosConditionDetector
import app.ui.SongIntentExtras
import permission2.ExplanationClickDispatcher
import permission2.AppSettingClickDispatcher

/**
 * Acts as the presenter's view, as the waveform's drag listener, and as the listener of the
 * ChaosConditionDetector created in onCreate.
 */
@AndroidEntryPoint
class ExportVideoActivity : HiltBaseActivity(), ExportVideoView,
    NewWaveformView.OnStateChangedListener,
    ChaosConditionDetector.ChaosListener {
    /**
     * Presenter
     */
    @Inject lateinit var presenter: ExportVideoPresenter

    /**
     * UI
     */
    var saveAndShareDialog: AlertDialog? = null
    var resultDialog: AlertDialog? = null
    /**
     * Rebuilt on every hideDialog call and cleared by stopRecording, so at most one upload dialog
     * is held at a time.
     */
    var exportDialog: AlertDialog? = null
    /**
     * Set by showSongDetails and dismissed and cleared in onStop, so the fans-only prompt does not
     * outlive the visible screen.
     */
    private var fansOnlyDialog: AlertDialog? = null
    /**
     * Built on the first read of value. stopPlayback reads it from onStop, so that read creates
     * the dialog even if an export never started.
     */
    val exportProgressDialog: Lazy<ProgressAlertDialog> = lazy(ProgressDialogProvider(this, 1))
    /**
     * Drives showDownloading, showPreview and setSeekPosition. showPreview runs from onStop, which
     * also forces the dialog to be created.
     */
    val renderProgressDialog: Lazy<ProgressAlertDialog> = lazy { DispatchFunction0(this, 0)() as ProgressAlertDialog }

    /**
     * Audio visualizer
     */
    lateinit var audioVisualizer: WaveformFrames

    /**
     * Assigned in onCreate; every other method reads views through it and assumes onCreate has
     * run.
     */
    lateinit var binding: CoordinatorTabBinding

    /**
     * Created in onCreate. showToast dereferences it with !!, so a failure message arriving before
     * onCreate would throw.
     */
    var waveformLoader: ChaosConditionDetector? = null

    companion object {
        /**
         * Passed to setResult in startUpload; 0 is the same value as Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Active Android Lifecycle Methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while the waveform is loaded and the video renders or exports.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // set margin
        binding.sheet.toolbar.addTopMargin(this@ExportVideoActivity.getStatusBarHeight())

        // initial
        waveformLoader = ChaosConditionDetector().apply {
            // Routes onChaosTriggered back to this activity, which ends the screen through
            // startUpload.
            listener = this@ExportVideoActivity
        }

        binding.sheet.shareToInstagram.setOnClickListener(ClickRouter(this, 11))

        binding.sheet.actionButton.setOnClickListener(ClickRouter2(this, 15))

        binding.sheet.popularSections.setOnClickListener(ActionClickListener(this, 18))

        binding.sheet.playButton.setOnClickListener(MultiActionClickListener(this, 12))
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so drag callbacks only arrive while the activity
        // is started.
        binding.sheet.waveform.setOnStateChangedListener(this)
        // The Instagram share button is shown only when that app is installed.
        binding.sheet.shareToInstagram.setVisibleState(AppHelper.isInstagramInstalled(this))

        // get song
        val song = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later go through SongIntentExtras. Older releases read the
                // "EXTRA_SONG" parcelable directly; both results are then cast to Song?.
                SongIntentExtras.getSongExtra(intent) as Parcelable?
            } else {
                intent.getParcelableExtra<Parcelable>("EXTRA_SONG")
            }
            ) as Song?
        if (song != null) {
            // get length
            val videoLength = intent.getIntExtra("EXPORT_VIDEO_LENGTH", -1)
            // Maps the intent int to a ClipType. A missing extra gives -1; if no entry has that
            // value, the clip falls back to CLIP_15S.
            val length = ClipType.entries.find { it.value == videoLength } ?: ClipType.CLIP_15S

            // set song
            presenter.song = song
            AppLog.debugAll(
                "ExportVideoPresenter",
                "song.length: ${song.length} (audioVisualizer.totalDuration expected ~${song.length?.let { it * 1000 }} ms)",
                null,
            )

            // set length
            presenter.videoLength = length

            // check exclusive
            if (song.exclusive == Exclusive.TOP_FOLLOWER &&
                !presenter.lordeRioManager.isFollowFansClub(song.user?.id ?: "")
            ) {
                // Show a dialog for top follower song
                presenter.view.showSongDetails(song)

                return
            }

            // attach session
            presenter.onAttach()
        } else {
            // Without a song there is nothing to show, so the screen closes.
            finish()
        }
    }

    override fun onStop() {
        // Detaches the presenter first so its callbacks stop before the views are reset below.
        presenter.onDetach()

        super.onStop()

        // Clearing the adapter and listener and resetting the position to 0 lets the next onStart
        // rebuild the waveform from a clean state.
        binding.sheet.waveform.setAdapter(null)
        binding.sheet.waveform.setOnStateChangedListener(null)
        binding.sheet.waveform.reset(0f)

        // These dismiss, in turn, the render progress dialog, the upload dialog and the export
        // progress dialog.
        showPreview()
        stopRecording()
        stopPlayback()

        saveAndShareDialog?.dismiss()
        saveAndShareDialog = null

        fansOnlyDialog?.dismiss()
        fansOnlyDialog = null
    }

    /**
     * Active ExportVideoView Methods
     */
    override fun resetForm() {
        // Cancelling before start restarts the scroll animation from its beginning instead of
        // resuming it.
        binding.sheet.waveform.scrollAnimator.apply {
            cancel()
            start()
        }
    }

    override fun getScreenName(): String = "Export video"

    fun hasMiniPlayer(): Boolean = false

    override fun showToast(message: String) {
        // Only these two codes are handled; any other message is ignored. While the detector is
        // enabled, the failure is recorded on it instead of being shown to the user.
        when (message) {
            "SOUND_FILE_IS_NULL_ERROR" -> {
                waveformLoader!!.let {
                    if (it.enabled) {
                        it.recordFailedEvent("SoundFile is null")
                    } else {
                        showMessage("SoundFile is null")
                    }
                }
            }

            "DRAW_WAVEFORM_FAILED_ERROR" -> {
                waveformLoader!!.let {
                    if (it.enabled) {
                        it.recordFailedEvent("SoundFile failed")
                    } else {
                        showMessage("SoundFile failed")
                    }
                }
            }
        }
    }

    override fun showMessage(reason: String) {
        if (!isFinishing) {
            // Posts the message to the UI thread and skips it once the activity is finishing.
            runOnUiThread(DispatchRunnable(reason, this, 0))
        }
    }

    override fun setPreviewLength(previewLength: Int) {
        // Treats previewLength as milliseconds. For example, 30000 of a 120000 ms track puts the
        // waveform at 0.25, then the player seeks to 30000 and plays.
        binding.sheet.waveform.reset(previewLength.toFloat() / audioVisualizer.totalDuration)
        presenter.auditionPlayer.apply {
            seekTo(previewLength.toLong())
            play()
        }
    }

    override fun showSongInfo(song: Song?) {
        // A null song leaves the views unchanged.
        if (song == null) return

        song.image?.let {
            // The first background uses a blur radius of 50; the second uses the helper's default.
            binding.sheet.blurredBackground.setBlurredUriString(it, blurRadius = 50)
            binding.sheet.exportVideoBlurredBackground.setBlurredUriString(it)
        }

        binding.sheet.backgroundImage.setImageURI(song.image)
        binding.sheet.subtitle.text = song.user?.profile?.nickname
        binding.sheet.duration.text = song.name
    }

    override fun showWaveform(soundFile: SoundFile) {
        // Until this assignment, setPreviewLength and onStateChanged cannot read the lateinit
        // audioVisualizer and would throw.
        audioVisualizer = presenter.audioVisualizer

        binding.sheet.waveform.setAdapter(
            object : NewWaveformView.WaveformAdapter() {
                // The adapter reads bar count, heights and clip length from audioVisualizer on
                // each call, so it always reflects the current visualizer.
                override fun getWaveCount(): Int = audioVisualizer.barCount
                override fun getWaveHeight(position: Int): Int = audioVisualizer.heights[position]
                override fun getDuration(): Long {
                    return audioVisualizer.durationMillis
                }
                override fun formatElapsed(progress: Float): String {
                    // For a 125000 ms track at progress 0.5, this gives 125 * 0.5 = 62.5,
                    // truncated to 62, shown as "01:02".
                    val elapsed = ((audioVisualizer.totalDuration / 1000) * progress).toInt()
                    val minutes = String.format("%02d", elapsed / 60)
                    val seconds = String.format("%02d", elapsed % 60)
                    return "$minutes:$seconds"
                }
                override fun formatRemaining(progress: Float): String {
                    // Whole seconds of the track and of the clip
                    val totalSeconds = audioVisualizer.totalDuration / 1000
                    val clipDurationSeconds = audioVisualizer.durationMillis / 1000

                    // End time of a clip that starts at 'progress' and plays for the clip duration
                    val remainingSeconds = (totalSeconds * progress + clipDurationSeconds).toInt()

                    val minutes = String.format("%02d", remainingSeconds / 60)
                    val seconds = String.format("%02d", remainingSeconds % 60)
                    return "$minutes:$seconds"
                }
                // Layout start and end are forwarded so the visualizer can bracket the waveform's
                // layout pass.
                override fun beginLayout() = audioVisualizer.beginLayout()
                override fun endLayout() = audioVisualizer.endLayout()
            },
        )

        AppLog.debugAll("ExportVideoActivity", "Boundary check - audioVisualizer.totalDuration:${audioVisualizer.totalDuration}", null)
        // The latest start that still fits a whole clip is track seconds minus clip seconds, for
        // example 120 - 15 = 105.
        AppLog.debugAll(
            "ExportVideoActivity",
            "Max valid auditionStartSec should be:${audioVisualizer.totalDuration / 1000f - audioVisualizer.durationMillis / 1000f}",
            null,
        )
        // init current position
        binding.sheet.waveform.reset(
            presenter.startOffsetSec * 1000f / audioVisualizer.totalDuration,
        )
        with(presenter) {
            auditionPlayer.apply {
                // Loads the raw MP3 at the same start in milliseconds and plays it, so the
                // audition matches the waveform position.
                load(
                    rawMP3.absolutePath,
                    (startOffsetSec * 1000f).toLong(),
                )
                play()
            }
        }
    }

    override fun setVolume(volume: Double) {
        // The fraction is scaled to the bar's max. With max 100 and volume 0.42, the bar shows 42
        // and the text reads "42%"; the text equals a percent only when max is 100.
        val progress = (exportProgressDialog.value.progressBar.max * volume).toInt()
        exportProgressDialog.value.apply {
            with(progressBar) {
                setProgress(progress)
            }

            with(messageView) {
                text = "$progress%"
            }
        }
    }

    override fun setSeekPosition(progress: Int) {
        // The progress value is applied as-is and also shown with a "%" suffix.
        renderProgressDialog.value.apply {
            with(progressBar) {
                setProgress(progress)
            }

            with(messageView) {
                text = "$progress%"
            }
        }
    }

    override fun showSongCover(song: Song) {
        // The title falls back to the stripe_account string when there is no fans name. The
        // subscribe button appears only when the uploader has lordeRio data.
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.special_exclusive_video_members_only, song.user?.lordeRio?.fansName ?: getString(R.string.stripe_account)))
            if (song.user?.lordeRio != null) {
                setMessage(getString(R.string.special_exclusive_video, song.user?.lordeRio?.fansName))
                setPositiveButton(
                    R.string.already_subscribed,
                    SongDialogClickListener(song, this@ExportVideoActivity, 1),
                )
            } else {
                setMessage(getString(R.string.special_exclusive))
            }
            setNegativeButton(R.string.back, AppSettingClickDispatcher(this@ExportVideoActivity, 2))
            show()
        }
    }

    override fun setRotation(degrees: Int) {
        with(binding.sheet.popularSections) {
            // Writes the value into the export_message_export_video_progress format string on the
            // popularSections button.
            text = getString(R.string.export_message_export_video_progress, degrees)
        }
    }

    /**
     * Active ExportVideoView Methods
     */
    override fun showSongDetails(song: Song) {
        // Cancelling this dialog runs FinishOnCancelListener with this activity. The dialog is
        // kept so onStop can dismiss it.
        fansOnlyDialog = AlertDialog.Builder(this).run {
            setMessage(getString(R.string.only_for_fans_message))
            setNegativeButton(R.string.back, DialogActionClickListener(this@ExportVideoActivity, 1))
            setOnCancelListener(FinishOnCancelListener(this@ExportVideoActivity))
            show()
        }
    }

    /**
     * Re-enables and reshows the controls hidden by showPermissionRationale, and also sets the
     * divider background.
     */
    override fun hideControls() {
        binding.sheet.actionButton.isEnabled = true
        binding.sheet.popularSections.isEnabled = true
        binding.sheet.waveform.visibility = View.VISIBLE
        binding.sheet.controlsLayout.visibility = View.VISIBLE
        binding.sheet.blurredBackground.visibility = View.VISIBLE
        binding.sheet.exportVideoBlurredBackground.visibility = View.VISIBLE
        binding.sheet.duration.visibility = View.VISIBLE
        binding.sheet.subtitle.visibility = View.VISIBLE
        binding.sheet.divider.background = resources.getDrawable(R.drawable.bg_permission)
    }

    override fun showDownloading() {
        renderProgressDialog.value.show()
    }

    override fun showPreview() {
        renderProgressDialog.value.dismiss()
    }

    override fun hideDialog() {
        // Any earlier upload dialog is dismissed before a new one replaces the reference.
        exportDialog?.dismiss()

        // A spinning ring, 10 px thick, with a light track color and an accent color, redrawn at
        // 60 frames per second.
        val progressBar = PulseLoadingView(this).apply {
            frameRate = 60
            strokeInset = 10
            phase = 0f
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = ContextCompat.getColor(this@ExportVideoActivity, R.color.color_eee3e3)
                strokeJoin = Paint.Join.ROUND
                strokeWidth = 10f
            }
            setColor(ContextCompat.getColor(this@ExportVideoActivity, R.color.color_ff7b7b))
        }

        // Not cancelable, so the dialog closes only through its cancel button or stopRecording.
        exportDialog = AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.message_uploading))
            .setView(progressBar)
            .setPositiveButton(R.string.cancel, ExplanationClickDispatcher(this, 2))
            .setCancelable(false)
            .create().also {
                it.show()
            }
    }

    override fun bindSongInfo(videoLength: ClipType, shareDestination: ShareTarget) {
        when (shareDestination) {
            ShareTarget.INSTAGRAM_STORY -> {
                val stickerUri = presenter.shareUri
                // Nothing happens without a share URI. Otherwise the story is shared and
                // startUpload then closes the screen.
                if (stickerUri != null) {
                    val gateway = ShareAction(
                        presenter.eventTracker,
                        presenter.song,
                        presenter.apiManager,
                    )
                    presenter.view.apply {
                        exportVideo(gateway, stickerUri)
                        startUpload()
                    }
                }
            }

            ShareTarget.SAVE_AND_SHARE -> {
                // canExport is true only for FULL_LENGTH and is handed to the option listener.
                val canExport = videoLength == ClipType.FULL_LENGTH
                val builder = AlertDialog.Builder(this@ExportVideoActivity)
                saveAndShareDialog = builder
                    .setCancelable(false)
                    .setTitle(resources.getString(R.string.save_and_share))
                    .setItems(R.array.export_options, ExportDialogClickListener(this@ExportVideoActivity, canExport))
                    .create()
                    .also {
                        it.show()
                    }
            }
        }
    }

    override fun saveVideo(shareGateway: ShareAction, uri: Uri) {
        // saveVideo, uploadVideo and exportVideo differ only in the ExportTarget handed to the
        // gateway.
        shareGateway.handle(this@ExportVideoActivity, ExportTarget.ExportVideo(uri))
    }

    override fun uploadVideo(shareGateway: ShareAction, uri: Uri) {
        shareGateway.handle(this@ExportVideoActivity, ExportTarget.ExportFullVideo(uri))
    }

    override fun exportVideo(shareGateway: ShareAction, uri: Uri) {
        shareGateway.handle(
            this@ExportVideoActivity,
            ExportTarget.InstagramStory(
                uri,
                true,
                null,
            ),
        )
    }

    override fun dismissPanel() {
        // Clearing the reference keeps a second dismiss call harmless.
        resultDialog?.dismiss()
        resultDialog = null
    }

    override fun prepareExport() {
        binding.sheet.popularSections.isEnabled = true
    }

    override fun startRecording() {
        // Paired with showShareSheet and stopPlayback, which both dismiss this dialog.
        exportProgressDialog.value.show()
    }

    /** The waveform is drawn (or failed to be): the progress shown by startRecording closes. */
    override fun showShareSheet() {
        exportProgressDialog.value.dismiss()
    }

    override fun stopRecording() {
        // Clearing the reference lets hideDialog build a fresh dialog next time.
        exportDialog?.dismiss()
        exportDialog = null
    }

    override fun stopPlayback() {
        exportProgressDialog.value.dismiss()
    }

    override fun startUpload() {
        // Sets the result to 0 and finishes. The share flows and onChaosTriggered end the screen
        // here.
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    override fun getRootLayout(): ConstraintLayout? {
        // The info layout serves as the root layout handed out through the view interface.
        return binding.sheet.infoLayout
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the layout does not shift when
     * hideControls or hideRecordingUi shows them again.
     */
    override fun showPermissionRationale() {
        binding.sheet.apply {
            actionButton.isEnabled = false
            popularSections.isEnabled = false
            waveform.visibility = View.INVISIBLE
            blurredBackground.visibility = View.INVISIBLE
            exportVideoBlurredBackground.visibility = View.INVISIBLE
            duration.visibility = View.INVISIBLE
            subtitle.visibility = View.INVISIBLE
            controlsLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Like hideControls, but it also removes popularSections from layout and leaves the divider as
     * it is.
     */
    override fun hideRecordingUi() {
        binding.sheet.apply {
            actionButton.isEnabled = true
            popularSections.isEnabled = true
            waveform.visibility = View.VISIBLE
            controlsLayout.visibility = View.VISIBLE
            blurredBackground.visibility = View.VISIBLE
            exportVideoBlurredBackground.visibility = View.VISIBLE
            duration.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            popularSections.visibility = View.GONE
        }
    }

    override fun onOffsetChanged() {
        binding.sheet.apply {
            icon.visibility = View.INVISIBLE
            title.visibility = View.INVISIBLE
        }
    }

    /**
     * Despite the name, this returns the display width in pixels.
     */
    override fun getSelectedTabIndex(): Int {
        val metrics = resources.displayMetrics
        return metrics.widthPixels
    }

    override fun onInteractionEnd() {
        // The audition stops when the user lifts off the waveform.
        presenter.auditionPlayer.pause()
    }

    override fun onStateChanged(state: Int, progress: Float) {
        // An out-of-range progress is only logged and is still used below.
        if (progress > 1.0f || progress < 0.0f) {
            AppLog.errorAll("ExportVideoActivity", "ERROR: Invalid progress value: $progress", null)
        }
        when (state) {
            0 -> {
                // State 0 is a drag. For a 120000 ms track at progress 0.5, the player seeks to
                // 60000 ms and startOffsetSec becomes 60. Any other state pauses the scroll
                // animation.
                val duration = audioVisualizer.totalDuration * progress

                AppLog.debugAll(
                    "ExportVideoActivity",
                    "Drag - totalDuration: ${audioVisualizer.totalDuration}, " +
                        "progress: $progress, " +
                        "calculated start: $duration",
                    null,
                )

                with(presenter.auditionPlayer) {
                    seekTo(duration.toLong())
                    play()
                }
                presenter.startOffsetSec = duration / 1000f

                AppLog.debugAll("ExportVideoActivity", "Drag - Updated auditionStartSec: ${presenter.startOffsetSec}", null)
            }

            else -> {
                binding.sheet.waveform.scrollAnimator.pause()
            }
        }
    }

    override fun resetPlayer() {
        // Removes popularSections from the layout.
        binding.sheet.popularSections.gone()
    }

    /**
     * A triggered detector ends the screen through the same path as a finished share.
     */
    override fun onChaosTriggered() {
        startUpload()
    }
}
