/*
 * Lets the user pick a section of a song on a scrollable waveform, preview it, and export it as a
 * shareable video, or export the whole song when started in full-video mode. onCreate hands the
 * song and mode to the presenter, then asks for permissions. Once permission is granted, the
 * presenter downloads an audio sample into a temp file. onSoundFileLoaded then builds the
 * waveform's zoom levels and starts an AudioPlayer on that file. Drag callbacks from WaveformView
 * move pixel offsets that setPlaybackPosition turns back into presenter.position in seconds. The
 * export button runs an Rx chain of presenter steps, and a finished export offers a share chooser.
 */
package com.lorvinix.lorvinix.view

import app.ui.BaseActivity
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.appcompat.app.AlertDialog
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.gms.analytics.HitBuilders
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.player.AudioPlayer
import com.lorvinix.lorvinix.presenter.ExportVideoPresenter
import com.lorvinix.lorvinix.utils.permission.PermissionUtils
import com.lorvinix.lorvinix.utils.VideoSampleTask
import com.lorvinix.lorvinix.utils.loader.SoundFileLoader
import com.lorvinix.lorvinix.utils.enums.PermissionCase
import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import com.lorvinix.lorvinix.view.waveform.WaveformView
import com.lorvinix.lorvinix.view.widget.ColorSpinnerView
import com.lorvinix.lorvinix.view.widget.ManualPermissionDialog
import com.lorvinix.lorvinix.view.widget.PermissionDeniedDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.StringWriter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class ExportVideoActivity : BaseActivity(), View.OnClickListener, ExportVideoPresenter.ExportVideoPresenterView, SoundFileLoader.Listener, WaveformView.WaveformListener {

    /**
     * Class simple name, used only inside showErrorDialog.
     */
    private val tag: String = javaClass.simpleName

    @Inject lateinit var presenter: ExportVideoPresenter
    
    /**
     * Number of pixels in waveform zoom level 0, which is twice the frame count. Drags are clamped
     * to this value, and it is set in onSoundFileLoaded.
     */
    private var maxOffset: Int = 0
    /**
     * Pixel positions on the waveform. startOffset and endOffset bound the selected section, and
     * currentOffset is the scroll position shown; updateWaveform pushes all three to the view.
     */
    private var startOffset: Int = 0
    private var endOffset: Int = 0
    private var currentOffset: Int = 0

    /**
     * True between onDown and a successful onUp. While it is set, updateWaveform leaves
     * currentOffset as onDrag set it instead of snapping it to startOffset.
     */
    private var dragging: Boolean = false
    /**
     * Touch x and scroll offset recorded at onDown, so onDrag can compute the new offset relative
     * to where the finger first landed.
     */
    private var dragStartX: Float = 0.toFloat()
    private var dragStartOffset: Int = 0

    /**
     * Backed by loadingActive, which markLoading sets and which the parsing dialog's cancel and
     * onDestroy clear.
     */
    override val isLoading: Boolean get() = loadingActive
    private var loadingActive: Boolean = false
    /**
     * Set when the user cancels the parsing dialog; finishIfRequested finishes the activity later
     * rather than at cancel time.
     */
    private var finishRequested: Boolean = false
    /**
     * Read from the FULL_VIDEO extra and copied to the presenter; in this mode the waveform is
     * never shown and the whole song is exported.
     */
    private var fullVideo: Boolean = false

    /**
     * Listened to by this activity, but only its isRunning and logError are used here, in
     * onExportError.
     */
    private var soundFileLoader: SoundFileLoader? = null

    // UI
    private var exportDialog: AlertDialog? = null
    /**
     * Shared by the download and parsing dialogs; each show replaces the reference, and
     * dismissProgress clears it.
     */
    private var progressDialog: ProgressDialog? = null

    private var blurredBackground: SimpleDraweeView? = null
    private var circularCover: SimpleDraweeView? = null
    private var previewLayout: View? = null
    private var artistNameView: TextView? = null
    private var songNameView: TextView? = null
    private var waveformView: WaveformView? = null
    private var exportButton: TextView? = null
    private var popularSectionsView: TextView? = null
    private var dragTipText: TextView? = null
    private var fullSongHintView: TextView? = null
    private var dragTipImage: ImageView? = null
    private var exportButtonBackground: View? = null
    private var waveformLayout: ViewGroup? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_video)

        waveformView = findViewById(R.id.waveform)
        waveformLayout = findViewById(R.id.waveform_layout)

        blurredBackground = findViewById<View>(R.id.export_video_blurred_background) as SimpleDraweeView
        circularCover = findViewById<View>(R.id.export_video_circular_cover) as SimpleDraweeView
        previewLayout = findViewById(R.id.export_video_preview_layout)
        artistNameView = findViewById<View>(R.id.export_video_artist_name) as TextView

        songNameView = findViewById<View>(R.id.export_video_song_name) as TextView
        exportButtonBackground = findViewById(R.id.video_export_button_background)
        exportButton = findViewById<View>(R.id.export) as TextView
        dragTipImage = findViewById<View>(R.id.drag_tip_image) as ImageView
        dragTipText = findViewById<View>(R.id.drag_tip_text) as TextView

        fullSongHintView = findViewById<View>(R.id.export_full_song_hint) as TextView
        popularSectionsView = findViewById<View>(R.id.popular_sections) as TextView

        // Throws if the activity was started without extras; the song arrives under EXTRA_SONG.
        val extras = intent.extras!!
        val song = extras.getParcelable<Song>("EXTRA_SONG")
        fullVideo = intent.getBooleanExtra("FULL_VIDEO", false)

        presenter.song = song
        presenter.isFullVideo = fullVideo
        // The view must be set before the two calls below, because they go through presenter.view.
        presenter.view = this

        // Controls stay disabled until the permission grant path calls enableControls or
        // showSongPreview.
        presenter.view?.disableControls()
        presenter.view?.requestPermissions()
        presenter.run {
            // The presenter's file loader reports to a presenter-side listener, while the separate
            // soundFileLoader below reports to this activity.
            fileLoader.listener = ExportVideoPresenter.LoaderListener(this)
        }
        soundFileLoader = SoundFileLoader()
        soundFileLoader!!.listener = this
    }

    override fun requestPermissions() {
        checkPermissions { permissionCase ->
            when (permissionCase) {
                // If the user declines the rationale dialog (callback false), the activity closes,
                // because export cannot proceed without the permissions.
                PermissionCase.DENIED -> PermissionDeniedDialog(
                    this,
                    R.string.video_persistent_permission, PermissionUtils.getRequiredPermissions(this, 1)
                ) {
                    if (!it) finish()
                }
                PermissionCase.GRANTED -> presenter.run {
                    // Presenter setup happens only after permission is granted, since the download
                    // below writes the sample to a temp file.
                    handler = Handler(this)
                    playbackController.start()
                    // Full-video mode skips the metadata request and the EventBus registration, so
                    // onDestroy unregisters only in the other mode.
                    if (isFullVideo) {
                        // skip fetching song meta
                        view?.showSongPreview()
                        view?.displaySong(song)
                    } else {
                        // Registers the presenter, not the activity, so onDestroy must unregister
                        // the same object.
                        EventBus.getDefault().register(this)
                        view?.enableControls()
                        view?.displaySong(song)
                        // Metadata goes to SongMetaConsumer; errors go to the shared
                        // errorConsumer.
                        apiManager.service.getSongMeta(song!!.id)
                            .compose(apiManager.transformer)
                            .subscribe(ExportVideoPresenter.SongMetaConsumer(this), ExportVideoPresenter.errorConsumer)
                    }

                    // Runs in both modes: the sample is downloaded into musicapp/temp/sample.mp3,
                    // and the download dialog opens until something dismisses it.
                    sampleTask = VideoSampleTask(apiManager,this)
                    tempFile = ExportVideoPresenter.tempFileOf("musicapp/temp/", "sample.mp3")

                    sampleTask!!.let { task ->
                        val id = song!!.id
                        task.outputFile = tempFile
                        task.api.getSample(id).subscribe(task.ResponseObserver(), task.ErrorHandler())
                    }
                    view?.setDownloadProgressVisible(true)
                }
                // Permanently denied: a dialog tells the user to grant the permission manually,
                // and declining closes the activity.
                PermissionCase.NEVER_ASK_AGAIN -> ManualPermissionDialog(
                    this@ExportVideoActivity,
                    R.string.video_persistent_manual_permission_message
                ) {
                    if (!it) finish()
                }
                else -> {
                }
            }
        }
    }

    override fun markLoading() { loadingActive = true }

    /**
     * Releases the presenter's resources before super: the temp file, the bitmap and every Rx
     * subscription in disposables, including a running export chain.
     */
    override fun onDestroy() {
        presenter.run {
            if (!isFullVideo) {
                EventBus.getDefault().unregister(presenter)
            }
            if (tempFile != null) tempFile!!.delete()
            if (bitmap != null) bitmap!!.recycle()
            disposables.dispose()
        }

        loadingActive = false
        dismissProgress()
        super.onDestroy()
    }

    /**
     * Turns per-frame gains into normalized heights at five zoom levels for WaveformView, then
     * aligns the selection with presenter.position and starts an AudioPlayer on the temp file.
     */
    override fun onSoundFileLoaded(soundFile: SoundFile) {
        val w = waveformView!!
        w.soundFile = soundFile
        w.sampleRate = soundFile.sampleRate
        // 1024 samples per frame is the unit the view uses to convert between time and pixels.
        w.samplesPerFrame = 1024

        val numFrames = soundFile.frameCount
        val frameGains = soundFile.frameGains
        val smoothedGains = DoubleArray(numFrames)
        when {
            numFrames == 1 -> smoothedGains[0] = frameGains[0].toDouble()
            numFrames == 2 -> {
                smoothedGains[0] = frameGains[0].toDouble()
                smoothedGains[1] = frameGains[1].toDouble()
            }
            // Three-point moving average, with two-point averages at both ends. Example: gains [3,
            // 6, 9] become [4.5, 6, 7.5].
            numFrames > 2 -> {
                smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0
                for (i in 1..numFrames - 1 - 1) {
                    smoothedGains[i] = (frameGains[i - 1] / 3.0 + frameGains[i] / 3.0 + frameGains[i + 1] / 3.0)
                }
                smoothedGains[numFrames - 1] =
                        frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0
            }
        }

        // Make sure the range is no more than 0 - 255
        var maxGain = 1.0
        for (i in 0..numFrames - 1) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i]
            }
        }
        // maxGain starts at 1.0, so gains are scaled down only when the peak exceeds 255. Example:
        // a peak of 510 gives a scale of 0.5.
        val scaleFactor = if (maxGain > 255.0) 255.0 / maxGain else 1.0

        // Build histogram of 256 bins and figure out the new scaled max
        maxGain = 0.0
        val gainHist = IntArray(256)
        for (i in 0..numFrames - 1) {
            var smoothedGain = (smoothedGains[i] * scaleFactor).toInt()
            // Clamping keeps each value a valid index into the 256-bin histogram.
            smoothedGain = if (smoothedGain < 0) 0 else smoothedGain
            smoothedGain = if (smoothedGain > 255) 255 else smoothedGain

            if (smoothedGain.toDouble() > maxGain) {
                maxGain = smoothedGain.toDouble()
            }
            gainHist[smoothedGain]++
        }

        // Re-calibrate the min to be 5%
        var minGain = 0.0
        var sum = 0
        // Walks up from bin 0 until 5% of frames are counted. Example: with 1000 frames, minGain
        // stops just past the quietest 50 frames. With fewer than 20 frames the target is 0, so
        // minGain stays 0.
        while (minGain < 255 && sum < numFrames / 20) {
            sum += gainHist[minGain.toInt()]
            minGain++
        }

        // Re-calibrate the max to be 99%
        sum = 0
        // Walks down from the top bin until 1% of frames are counted (10 of 1000). The loop stops
        // at 2 so maxGain stays above zero.
        while (maxGain > 2 && sum < numFrames / 100) {
            sum += gainHist[maxGain.toInt()]
            maxGain--
        }

        // Compute the heights
        val heights = DoubleArray(numFrames)
        val range = maxGain - minGain
        for (i in 0..numFrames - 1) {
            var value = (smoothedGains[i] * scaleFactor - minGain) / range
            if (value < 0.0)
                value = 0.0
            if (value > 1.0)
                value = 1.0
            // Normalized value is clamped to [0, 1] and then squared, which lowers quiet parts
            // more than loud ones. Example: 0.5 becomes 0.25.
            heights[i] = value * value
        }

        w.maxZoomLevel = 5
        w.frameCounts = IntArray(w.maxZoomLevel)
        w.zoomScales = DoubleArray(w.maxZoomLevel)
        w.frameHeights = Array(w.maxZoomLevel) { DoubleArray(0) }
        // Level 0 has twice the frames, with midpoints inserted. Example: heights [0.2, 0.6]
        // become [0.1, 0.2, 0.4, 0.6].
        w.frameCounts[0] = 2 * numFrames
        w.zoomScales[0] = 2.0
        w.frameHeights[0] = DoubleArray(w.frameCounts[0])
        var i: Int
        if (numFrames > 0) {
            w.frameHeights[0][0] = heights[0] * 0.5
            w.frameHeights[0][1] = heights[0]
        }
        i = 1
        while (i < numFrames) {
            w.frameHeights[0][i * 2] = 0.5 * (heights[i - 1] + heights[i])
            w.frameHeights[0][i * 2 + 1] = heights[i]
            i++
        }

        w.frameCounts[1] = numFrames
        w.frameHeights[1] = DoubleArray(w.frameCounts[1])
        w.zoomScales[1] = 1.0
        for (i in 0..w.frameCounts[1] - 1) {
            w.frameHeights[1][i] = heights[i]
        }

        // Each coarser level averages pairs from the level below, halving the count with integer
        // division, so an odd last frame is dropped. The scales run 2, 1, 0.5, 0.25, 0.125.
        for (j in 2..w.maxZoomLevel - 1) {
            w.frameCounts[j] = w.frameCounts[j - 1] / 2
            w.frameHeights[j] = DoubleArray(w.frameCounts[j])
            w.zoomScales[j] = w.zoomScales[j - 1] / 2.0
            for (i in 0..w.frameCounts[j] - 1) {
                w.frameHeights[j][i] = 0.5 *
                        (w.frameHeights[j - 1][i * 2] + w.frameHeights[j - 1][i * 2 + 1])
            }
        }

        // Level 0 is the finest level, so maxOffset below is 2 × numFrames pixels.
        w.zoomLevel = 0
        w.isInitialized = true
        w.cachedHeights = null

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        w.cachedHeights = null
        w.zoomScale = metrics.density
        w.textPaint.apply {
            textSize = (12 * metrics.density).toInt().toFloat()
        }
        w.invalidate()

        maxOffset = w.frameCounts[w.zoomLevel]
        dragging = false
        // Keeps a previously set section end inside the newly loaded waveform.
        if (endOffset > maxOffset) endOffset = maxOffset
        updateWaveform()
        // Places the selection at the presenter's saved position, which may date from before the
        // load.
        setPlaybackPosition(presenter.position.toDouble())

        presenter.apply {
            // The presenter's view is this activity, so it serves as the Context.
            audioPlayer = AudioPlayer(view as Context, presenter.playbackController)
            audioPlayer!!.load(tempFile!!.absolutePath, presenter.position)
        }
    }

    /**
     * Maps a time in seconds to the selected 15-second window in pixels and stores the time back
     * into presenter.position. Negative input becomes 0, and a start beyond maxOffset resets to
     * the beginning.
     */
    private fun setPlaybackPosition(position: Double) {
        var seconds = position
        if (seconds < 0) seconds = 0.0

        startOffset = waveformView!!.timeToPixels(seconds)
        if (startOffset > maxOffset) {
            startOffset = 0
            seconds = 0.0
        }
        endOffset = waveformView!!.timeToPixels(seconds + 15)
        presenter.position = seconds.toFloat()
    }

    /**
     * Synchronized because it is called from paint, drag, seek and load callbacks.
     */
    @Synchronized
    private fun updateWaveform() {
        if (!dragging) {
            // When not dragging, the view scrolls to the selection start.
            currentOffset = startOffset
        }
        waveformView?.apply {
            start = startOffset
            end = endOffset
            offset = currentOffset
        }
        waveformView?.invalidate()
    }

    override fun onClick(v: View) {
        when (v) {
            // Export pipeline: SampleObservable runs on the IO thread, OnNextConsumer on the main
            // thread, OnParseConsumer back on IO, and results on the main thread. Adding it to
            // disposables lets onDestroy stop it.
            exportButton -> presenter.also {
                val exportRxProcessor = Observable.create(ExportVideoPresenter.SampleObservable(it))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(ExportVideoPresenter.OnNextConsumer(it))
                    .observeOn(Schedulers.io())
                    .doOnNext(ExportVideoPresenter.OnParseConsumer(it))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(ExportVideoPresenter.OnDisposeAction(it))
                    .subscribeWith(ExportVideoPresenter.ResultObserver(it))
                it.disposables.add(exportRxProcessor)
            }
            // Cycles through recommended section starts. If the position exactly matches a start,
            // it jumps to the next one, wrapping to the first. Example: starts [10, 40, 70] with
            // position 40 goes to 70, and 70 goes to 10.
            popularSectionsView -> presenter.also {
                val chorusRecommendation = it.chorusRecommendation!!
                var next = (-1).toFloat()
                val sections = chorusRecommendation.sections!!
                val sectionData = sections.data
                var i = 0
                val sectionsCount = sectionData.size
                while (i < sectionsCount) {
                    val time = sectionData[i].start!!
                    if (time.toFloat() == it.position) {
                        if (i + 1 <= sectionsCount - 1) {
                            next = sectionData[i + 1].start!!.toFloat()
                        } else { // recommend to first time code if current at last
                            next = sectionData[0].start!!.toFloat()
                        }
                        break
                    }
                    i++
                }
                // -1 means the position matched no section start, so the song's single recommended
                // time is used. Example: position 25 with the starts above.
                if (next == (-1).toFloat()) {
                    next = sections.recommend!!.toFloat()
                }
                it.view?.onSeek(next)
            }
        }
    }

    /**
     * WaveformView calls back after each paint, which re-syncs offsets into the view.
     */
    override fun onPaintFinished() = updateWaveform()

    override fun onDown(xAtDown: Float) {
        if (!dragging) {
            // The drag hint is hidden on the first touch.
            dragTipImage!!.visibility = View.INVISIBLE
            dragTipText!!.visibility = View.INVISIBLE
        }
        dragging = true
        dragStartX = xAtDown
        dragStartOffset = currentOffset
        // Playback stops while the user scrolls, and onUp seeks to the new position.
        presenter.stopPlayback()
    }

    override fun onDrag(x: Float) {
        // Moving the finger left scrolls forward. Example: a start at x=300 with offset 100,
        // dragged to x=270, gives offset 130, clamped to 0..maxOffset.
        var newOffset: Int = (dragStartOffset + (dragStartX - x)).toInt()
        newOffset = if (newOffset < 0) 0 else if (newOffset > maxOffset) maxOffset else newOffset
        currentOffset = newOffset
        updateWaveform()
    }

    override fun onUp() {
        if (presenter.soundFile == null) return
        val offsetDelta = currentOffset - dragStartOffset
        dragging = false
        // Converts the scrolled start position back to seconds using how far this drag moved the
        // view.
        var time: Double = waveformView!!.pixelsToTime(waveformView!!.getStart() + offsetDelta)
        // latest start that still leaves a 15 second section at 44100 Hz
        val upperLimit: Double = ((presenter.soundFile!!.numSamples - 15 * 44100) / 44100).toDouble()
        time = if (time > upperLimit) upperLimit else time
        presenter.seekTo(time.toFloat())
        setPlaybackPosition(time)
        updateWaveform()
    }

    /**
     * Used by the popular-sections button and the presenter: the player seeks first, then the
     * window and view follow.
     */
    override fun onSeek(position: Float) {
        presenter.seekTo(position)
        setPlaybackPosition(position.toDouble())
        updateWaveform()
    }

    /**
     * Converts the player time to pixels so it can be compared with the section end.
     */
    override fun onPlaybackPosition(position: Float) {
        val offset =  waveformView!!.timeToPixels(position.toDouble())
            if (offset >= endOffset) {
                presenter.stopPlayback() // playback reached the end of the selected section
            } else {
                waveformView?.setPlayback(offset)
            }
    }

    /**
     * Disables and hides the controls until a permission outcome enables them.
     */
    override fun disableControls() {
        exportButtonBackground!!.isEnabled = false
        exportButton!!.isEnabled = false
        popularSectionsView!!.isEnabled = false
        waveformView!!.visibility =View.INVISIBLE
        blurredBackground!!.visibility = View.INVISIBLE
        songNameView!!.visibility = View.INVISIBLE
        artistNameView!!.visibility = View.INVISIBLE
        waveformLayout!!.visibility = View.INVISIBLE
    }

    /**
     * Section-selection mode: the waveform is shown with scaling off and this activity as the
     * listener, and the full-song hint is hidden.
     */
    override fun enableControls() {
        exportButtonBackground!!.isEnabled = true
        exportButton!!.isEnabled = true
        popularSectionsView!!.isEnabled = true
        waveformView!!.apply {
            visibility = View.VISIBLE
            setCanScale(false)
            setListener(this@ExportVideoActivity)
        }
        blurredBackground!!.visibility = View.VISIBLE
        fullSongHintView!!.visibility = View.GONE
        songNameView!!.visibility = View.VISIBLE
        artistNameView!!.visibility = View.VISIBLE
        waveformLayout!!.visibility = View.VISIBLE
        exportButton!!.setOnClickListener(this@ExportVideoActivity)
        popularSectionsView!!.setOnClickListener(this@ExportVideoActivity)
    }

    /**
     * Full-video mode: no waveform or popular sections, only the hint, the song info and the
     * export button.
     */
    override fun showSongPreview() {
        exportButtonBackground!!.isEnabled = true
        exportButton!!.isEnabled = true
        popularSectionsView!!.isEnabled = true

        popularSectionsView!!.visibility = View.GONE
        waveformLayout!!.visibility = View.INVISIBLE
        fullSongHintView!!.visibility = View.VISIBLE
        blurredBackground!!.visibility = View.VISIBLE
        songNameView!!.visibility = View.VISIBLE
        artistNameView!!.visibility = View.VISIBLE
        exportButton!!.setOnClickListener(this@ExportVideoActivity)
        popularSectionsView!!.setOnClickListener(this@ExportVideoActivity)
    }

    /**
     * Cancelling the download dialog cancels the sample task and closes the activity, because
     * nothing can be previewed without the sample.
     */
    override fun setDownloadProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            progressDialog = ProgressDialog(this)
            progressDialog?.apply {
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setProgressNumberFormat(null)
                resources.getString(R.string.downloading).let { setTitle(it) }
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setOnCancelListener { _ ->
                    presenter.sampleTask?.cancel(true)
                    finish()
                }
                show()
            }
        } else {
            dismissProgress()
        }
    }

    override fun dismissProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Cancel here does not finish right away; it sets finishRequested for finishIfRequested to act
     * on.
     */
    override fun showParsingDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog?.apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setProgressNumberFormat(null)
            getString(R.string.parsing_waveform).let { setTitle(it) }
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setOnCancelListener { _ ->
                loadingActive = false
                finishRequested = true
            }
            show()
        }
    }

    /**
     * Takes an absolute value, while updateProgress takes a fraction of max.
     */
    override fun setParsingProgress(progress: Int) {
        progressDialog?.progress = progress
    }

    override fun showExportDialog(show: Boolean) {
        if (show) {
            // The previous dialog is dismissed first so only one export dialog is shown. The
            // dialog cannot be dismissed; its single button cancels the export and closes the
            // activity.
            exportDialog?.dismiss()
            exportDialog = with(ColorSpinnerView(this)) {
                setColor(ContextCompat.getColor(context, R.color.sv_pink))
                AlertDialog.Builder(this@ExportVideoActivity)
                    .setTitle(this@ExportVideoActivity.resources.getString(R.string.exporting))
                    .setView(this)
                    .setPositiveButton(R.string.dialog_cancel) { _, _ ->
                        presenter.cancelExport()
                        finish()
                    }
                    .setCancelable(false)
                    .create()
            }
            exportDialog?.show()
        } else {
            exportDialog?.dismiss()
        }
    }

    /**
     * Logs an analytics event whose category depends on full or section export and whose action is
     * the song URL, then opens the share chooser unless the activity is finishing.
     */
    override fun shareVideo(intent: Intent, isFullVideo: Boolean, readableURL: String) {
        analytics().apply {
            if (isFullVideo) {
                tracker.send(
                    HitBuilders.EventBuilder()
                        .setCategory("export video (Full)")
                        .setAction(readableURL)
                        .build()
                )
            } else {
                tracker.send(
                    HitBuilders.EventBuilder()
                        .setCategory("export video")
                        .setAction(readableURL)
                        .build()
                )
            }
        }
        runOnUiThread {
            if (!isFinishing) {
                startActivity(Intent.createChooser(intent, getString(R.string.share_title)))
            }
        }
    }

    override fun showError(reason: String) = showErrorDialog(reason)

    override fun setPopularSectionsEnabled(isEnable: Boolean) {
        popularSectionsView!!.isEnabled = isEnable
    }

    override fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Display the song's blurred background, cover image, artist name and song name
     */
    override fun displaySong(song: Song?) {
        // A null song leaves the views unchanged.
        song ?: return
        blurredBackground?.also {
            val uri = Uri.parse(song.image)
            val request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setPostprocessor(
                    IterativeBoxBlurPostProcessor(25)
                ).build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(it.controller)
                .build() as PipelineDraweeController
            it.controller = controller
        }
        circularCover!!.setImageURI(song.image)
        artistNameView!!.text = song.user.nickname
        songNameView!!.text = song.name
    }

    override fun getPreviewLayout(): View? = previewLayout

   /**
    * Shown after an export, as a non-cancelable list. Any choice closes the activity afterwards.
    */
   override fun showExportOptions(isFull: Boolean) {
        runOnUiThread {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setItems(R.array.export_video_items
                ) { _, which ->
                    when (which) {
                        0 -> presenter.run {
                            // Item 0 shares the exported video through a FileProvider URI under
                            // the packageName + ".provider" authority, with read permission
                            // granted to the receiving app.
                            if (exportedFile != null) {
                                val file = exportedFile!!
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                val uri = FileProvider.getUriForFile(
                                    (view as Context?)!!,
                                    (view as Context).packageName + ".provider",
                                    file
                                )
                                shareIntent.type = "video/*"
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // Readable song URL built from the username and song id; it is
                                // only sent to analytics in shareVideo.
                                val readableURL = "https://music-share.example/" + song!!.user.username + "/songs/" + song!!.id
                                view?.shareVideo(shareIntent, isFull, readableURL)
                            }
                        }
                        1 -> presenter
                        else -> {
                        }
                    }
                    finish()
                }
                .create()
                .show()
        }
    }

    override fun onExportError(msg: String) {
        // If the loader is still running, the problem is only logged; otherwise an error dialog
        // ends the activity. Unrecognized messages are ignored.
        when (msg) {
            "SOUND_FILE_IS_NULL_ERROR" -> {
                val loading = soundFileLoader!!.isRunning
                if (loading) {
                    soundFileLoader!!.logError(
                        "SoundFile is null",
                        "ExportVideoActivity:: drawWaveform(), mLoadSoundFileThread"
                    )
                } else {
                    Exception()
                    showErrorDialog("SoundFile is null")
                }
            }
            "DRAW_WAVEFORM_FAILED_ERROR" -> {
                val loadingFromFile = soundFileLoader!!.isRunning
                if (loadingFromFile) {
                    soundFileLoader!!.logError(
                        "SoundFile failed",
                        "ExportVideoActivity:: drawWaveform(), exceptions"
                    )
                } else {
                    Exception()
                    showErrorDialog("SoundFile failed")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing if the activity is already finishing. Otherwise it sets RESULT_CANCELED and
     * shows a non-cancelable dialog whose OK button finishes the activity.
     */
    private fun showErrorDialog(b: CharSequence){
        if (!isFinishing) {
            runOnUiThread {
                StringWriter().apply {
                    this@ExportVideoActivity.tag
                    "Error: $b".toString()
                    this@ExportVideoActivity.tag
                    setResult(Activity.RESULT_CANCELED, Intent())
                    AlertDialog.Builder(this@ExportVideoActivity)
                        .setTitle("Error")
                        .setMessage(b)
                        .setPositiveButton("OK") { _, _ ->
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    override fun onCancelled() { finishWithCancel() }

    override fun onComplete() { }

    /**
     * Takes a fraction from 0 to 1. Example: with the default max of 100, 0.42 gives 42.
     */
    override fun updateProgress(progress: Double) { progressDialog?.let { it.progress = (it.max * progress).toInt() } }

    /**
     * Completes a cancel made in the parsing dialog.
     */
    override fun finishIfRequested() { if (finishRequested) finish() }

    companion object
}
