/*
 * Downloads a song's MP3 to a temp file, decodes it for waveform display, and on request builds a
 * shareable MP4 from it: a spectrum animation rendered with OpenGL ES and an AAC audio track
 * encoded with MediaCodec, muxed with mp4parser. onAttach starts the download, or reuses the
 * cached file and calls onSuccess directly. onSuccess decodes on the computation scheduler, which
 * fills soundFile and audioVisualizer for the export. exportAndShare then runs FFT, video render,
 * audio encode and mux on the io scheduler, with the fields soundFile, startOffsetSec, videoLength
 * and backgroundBitmap as shared input. onDetach disposes all work and deletes temp files only
 * when an export has started; export failures reach the main thread through handler as message 1.
 */
package app.presenter2

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.Message
import androidx.core.content.FileProvider
import app.audio.AacHeaderWriter
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.ClipType
import app.core.GraylogReporter
import app.core.SessionManager
import app.core.ShareDestination
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.core.flattenStreams
import app.hilt.activity5.ExportVideoView
import app.hintdialog.ChaosConditionDetector
import app.lifecycle.addTo
import app.logging.AppLog
import app.mvp.BasePresenter
import app.player.PlaybackControl
import app.player.PlaybackListener
import app.support.AppHelper
import app.support.Fft
import app.support.GlUtil
import app.support.MediaSaver
import app.support.Mp3Downloader
import app.support.Mp3Downloader.DownloadListener
import app.support.GlUtil as ShaderUtils
import app.support.VideoRenderer
import app.support.VideoRenderer.EglContext
import app.support.WaveformFrames
import app.util.time.DateUtils2
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.lorvinix.lorvinix.model.domain.ChorusRecommendation
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.utils.soundfile.SoundFile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import javax.inject.Inject

/**
 * Presenter for exporting video
 */

class ExportVideoPresenter @Inject constructor(
    val view: ExportVideoView,
    val apiManager: ApiClient,
    val eventTracker: AnalyticsTracker,
    val graylogManager: GraylogReporter,
    val auditionPlayer: PlaybackControl,
    val currentUserManager: SessionManager
) : BasePresenter<ExportVideoView>(), DownloadListener,
    PlaybackListener, Handler.Callback {

    /**
     * Must be set before onAttach, which reads song.id to fetch metadata and name the cached MP3;
     * the export also reads song.length for full-length videos.
     */
    lateinit var song: Song
    /**
     * Selects between CLIP_15S and FULL_LENGTH everywhere in the export: spectrum start and sample
     * count, video duration, audio end, and whether the chosen offset is posted back to the API.
     */
    lateinit var videoLength: ClipType
    /**
     * Assigned in onAttach as the temp file "<song id>.mp3"; its existence there is what decides
     * between downloading again and decoding at once.
     */
    lateinit var rawMP3: File
    /**
     * In the export only totalDuration (milliseconds) is read, to log when the clip start leaves
     * less than 15 s of audio.
     */
    lateinit var audioVisualizer: WaveformFrames

    var songDownloader: Mp3Downloader? = null
    /**
     * Used as clipDurationMillis / 1000, a Long division that gives exactly 15 seconds.
     */
    val clipDurationMillis = 15 * 1000L
    var mp3Path: String? = null
    var backgroundBitmap: Bitmap? = null
    /**
     * Set to true on the main thread when the export receives its sound file, and reset in
     * onAttach; onDetach deletes export and raw MP3 files only when it is true.
     */
    var tempFilesCreated = false
    var audioClipFile: File? = null
    var spectrumVideoFile: File? = null
    var soundFile: SoundFile? = null
    /**
     * Created in onAttach with this presenter as callback, so export errors posted from the io
     * thread end up in handleMessage on the attaching thread's looper.
     */
    var handler: Handler? = null
    var detached = false
    var chorusRecommendation: ChorusRecommendation? = null
    var shareUri: Uri? = null

    /**
     * Clip start in seconds, ignored for FULL_LENGTH; feeds the spectrum sample offset, the audio
     * byte offset and, truncated to whole seconds, postSongMeta.
     */
    var startOffsetSec: Float = 0f

    /** Fan-club membership of the signed-in user, as the song's artist record tells it. */
    val lordeRioManager: LordeRioManager
        get() = LordeRioManager(currentUserManager, listOfNotNull(song.user))
    var spareCounter = 0

    override fun onProgress(progress: Int) {
        view.setSeekPosition(progress)
    }

    override fun onProgress(currentMs: Float, durationMs: Float, frame: Float, uri: String) {

    }

    override fun onPaused(uri: String) { }

    override fun onEnded() {
    }

    override fun onReady() {
        view.resetForm()
    }

    /**
     * Reached from the downloader when a download finishes and directly from onAttach when the MP3
     * is already cached. Clearing songDownloader keeps onDetach from cancelling a download that
     * has already completed.
     */
    override fun onSuccess(mp3Path: String) {
        this.mp3Path = mp3Path
        songDownloader = null
        view.showPreview()
        // Decoding runs on the computation scheduler: the loader sets soundFile and the waveform
        // frames (audioVisualizer, which the export reads); the observer then draws the waveform.
        val composite = Observable.create(WaveformLoader(this, mp3Path, 0))
            .ofType(Unit::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ExportWaveformObserver(this))
        // Registers the subscription with the presenter's disposables, so onDetach's
        // disposables.clear() stops decoding that is still running.
        addTo(composite, this)
    }

    /**
     * Deleting the raw MP3 matters because onAttach treats any existing "<id>.mp3" as complete and
     * would decode a partial file on the next attach. Exclusive-song network errors show the song
     * cover; every other failure shows a generic message.
     */
    override fun onError(e: Throwable) {
        deleteRawMp3()
        val networkError = e is NetworkException
                && e.networkError.isExclusiveSongError()
        if (networkError) {
            view.showSongCover(song)
        } else {
            view.showMessage("audio source unavailable")
        }
    }

    /**
     * Only what == 1 is handled, which the export's onError posts. When the chaos detector is
     * enabled the failure is recorded there instead of being shown. Returning false lets Handler
     * continue its default handling of the message.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            view.dismissPanel()
            if (debugLogger.enabled) {
                debugLogger.recordFailedEvent("Developing spectrum failed")
            } else {
                view.showMessage("Developing spectrum failed")
            }
        }
        return false
    }

    /**
     * Requires song and videoLength to be set. The handler is created first, so an export started
     * later always has a target for its error message.
     */
    override fun onAttach() {
        view.showPermissionRationale()
        handler = Handler(this)
        when (videoLength) {
            ClipType.CLIP_15S -> {
                view.hideControls()
                view.showSongInfo(song)
                // For 15-second clips the song's chorus recommendation is fetched in the
                // background; a failure is swallowed and chorusRecommendation simply stays null.
                val single = apiManager.getSongMeta(song.id)
                    .flattenStreams()
                    .composeWithDrmRetry()
                    .applySchedulers()
                val disposable = single.subscribe({ chorusRecommendation = it }, { })
                addTo(disposable, this)
            }
            ClipType.FULL_LENGTH -> {
                view.hideRecordingUi()
                view.showSongInfo(song)
            }
        }
        songDownloader = Mp3Downloader(apiManager, this)
        val songIdPath = "${song.id}.mp3"
        // For a song id of 42 this resolves to temp/42.mp3 under the external files directory, or
        // under internal storage when external storage is unavailable.
        rawMP3 = getTempFile(songIdPath)
        if (!rawMP3.exists()) {
            view.showDownloading()
            val songFile = song.id
            songDownloader?.downloadSongFile(songFile, rawMP3)
        } else {
            // A cached file skips the download and is decoded at once through the same onSuccess
            // path a finished download takes.
            mp3Path = rawMP3.absolutePath
            mp3Path?.let { onSuccess(it) }
        }

        // The reset runs after any synchronous onSuccess call, so a re-attach starts with no
        // export recorded.
        tempFilesCreated = false
        detached = false
        auditionPlayer.setListener(this)

        // When the chaos detector fires, the view is told to start its upload flow.
        val c1 = object : ChaosConditionDetector.ChaosListener {
            override fun onChaosTriggered() {
                this@ExportVideoPresenter.view.startUpload()
            }
        }
        debugLogger.listener = c1
    }

    /**
     * Initialized at construction like the other properties; handleMessage asks it whether
     * failures should be recorded or shown.
     */
    val debugLogger = ChaosConditionDetector()
    /**
     * Stops audition playback, recycles the background bitmap, cancels the downloader's job and
     * subscriptions, then clears the presenter's own disposables, which fires the export's
     * doOnDispose cleanup. Removing pending handler messages keeps a late export failure from
     * reaching a detached view.
     */
    override fun onDetach() {
        super.onDetach()
        auditionPlayer.stop()
        detached = true
        soundFile = null
        backgroundBitmap?.recycle()
        backgroundBitmap = null
        songDownloader?.apply {
            job?.cancel()
            disposables.clear()
        }
        disposables.clear()
        auditionPlayer.removeListener(this)
        handler?.removeCallbacksAndMessages(null)
        if (tempFilesCreated) {
            deleteExportFiles()
            deleteRawMp3()
        }
    }

    /**
     * Delete failures are logged only when the exception carries a message; nothing is rethrown.
     */
    fun deleteRawMp3() {
        try {
            rawMP3.delete()
        } catch (e: Exception) {
            e.message?.let { AppLog.errorAll("ExportVideoPresenter", it, null) }
        }
    }

    /**
     * Either file may still be null when no export has reached that step; the safe calls then skip
     * it.
     */
    fun deleteExportFiles() {
        try {
            spectrumVideoFile?.delete()
            audioClipFile?.delete()
        } catch (e: Exception) {
            e.message?.let { AppLog.errorAll("ExportVideoPresenter", it, null) }
        }
    }

    /**
     * Runs the whole export as one Rx chain: a one-item source, a flag set on the main thread,
     * then spectrum, video, audio and muxing work on the io scheduler, and results delivered on
     * the main thread. If soundFile is still null, nothing is emitted, no files are produced, and
     * onComplete still runs.
     */
    fun exportAndShare(shareDestination: ShareDestination) {
        val composite = Observable.create<SoundFile> { emitter ->
            soundFile?.let { emitter.onNext(it) }
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { tempFilesCreated = true }
            .observeOn(Schedulers.io())
            .doOnNext { file ->
                val spectrumStart = if (videoLength == ClipType.FULL_LENGTH) 0f else startOffsetSec
                // 15 seconds at 44.1 kHz unless the full song is exported
                val segmentCount =
                    if (videoLength == ClipType.FULL_LENGTH) file.frameCount else 661500
                // The start index counts 16-bit values, two per frame at 44100 frames per second;
                // 30 s gives 2646000.
                val startSample = (44100 * spectrumStart).toInt() * 2
                // Each frame is read as two interleaved 16-bit values. When the decoded buffer
                // ends early, the loop stops at its limit and the remaining entries stay zero.
                val interleavedCount = segmentCount * 2
                val interleaved = ShortArray(interleavedCount)
                // Repositions the shared decodedShorts buffer, so every export sets its own start
                // rather than relying on where a previous read left off.
                val samples = file.decodedShorts.position(startSample) as ShortBuffer
                var sampleIndex = 0
                while (sampleIndex < interleavedCount && samples.position() < samples.limit()) {
                    interleaved[sampleIndex] = samples.get()
                    sampleIndex++
                }
                // keep only the first channel
                val firstChannel = ShortArray(segmentCount)
                for (i in 0 until interleavedCount) {
                    if (i % 2 == 0) {
                        firstChannel[i / 2] = interleaved[i]
                    }
                }
                // Scales to the range -1.0 to just under 1.0: -32768 maps to -1.0 and 32767 to
                // about 0.99997.
                val normalized = DoubleArray(segmentCount)
                for (i in 0 until segmentCount) {
                    normalized[i] = firstChannel[i] / 32768.0
                }
                // Integer division drops a trailing partial window: 661500 / 1024 gives 645
                // windows, leaving 1020 samples unused.
                val windowCount = segmentCount / 1024
                val spectrum = Array(windowCount) { DoubleArray(1024) }
                val real = DoubleArray(1024)
                val imag = DoubleArray(1024)
                val fft = Fft()
                // The transform runs in place on real and imag, so both arrays are refilled for
                // every window.
                for (window in 0 until windowCount) {
                    for (i in 0 until 1024) {
                        imag[i] = 0.0
                    }
                    val windowStart = window * 1024
                    for (i in 0 until 1024) {
                        val source = windowStart + i
                        if (source < segmentCount) {
                            real[i] = normalized[source]
                        } else {
                            real[i] = 0.0
                        }
                    }
                    // bit-reversal permutation
                    var reversed = 0
                    for (i in 1 until 1023) {
                        var half = 512
                        while (reversed >= half) {
                            reversed -= half
                            half /= 2
                        }
                        reversed += half
                        if (i < reversed) {
                            val tempReal = real[i]
                            real[i] = real[reversed]
                            real[reversed] = tempReal
                            val tempImag = imag[i]
                            imag[i] = imag[reversed]
                            imag[reversed] = tempImag
                        }
                    }
                    // radix-2 butterflies
                    var stage = 0
                    var span = 1
                    while (true) {
                        val stages = fft.logSize
                        if (stage >= stages) {
                            break
                        }
                        val step = span + span
                        var twiddle = 0
                        for (group in 0 until span) {
                            val cos = fft.cosTable[twiddle]
                            val sin = fft.sinTable[twiddle]
                            twiddle += 1 shl (stages - stage - 1)
                            var i = group
                            while (i < 1024) {
                                val pair = i + span
                                val pairReal = real[pair]
                                val pairImag = imag[pair]
                                val productReal = cos * pairReal - sin * pairImag
                                val productImag = pairImag * cos + pairReal * sin
                                real[pair] = real[i] - productReal
                                imag[pair] = imag[i] - productImag
                                real[i] += productReal
                                imag[i] += productImag
                                i += step
                            }
                        }
                        stage++
                        span = step
                    }
                    // Keeps 130 signed real parts, not magnitudes, from bins chosen by band / 130
                    // * 1024 / 3.5. Band 5 maps to bin 11 and band 134 to bin 301.
                    val bands = DoubleArray(130)
                    for (band in 5 until 135) {
                        bands[band - 5] = real[(band.toDouble() / 130 * 1024 / 3.5).toInt()]
                    }
                    spectrum[window] = bands.clone()
                }
                spectrumVideoFile = getTempFile("spectrum.mp4")
                val renderer = VideoRenderer(spectrumVideoFile!!, spectrum, backgroundBitmap)
                // When song.length is null for a full-length export, both video rendering and
                // audio encoding are skipped.
                val duration = if (videoLength == ClipType.FULL_LENGTH) song.length else 15
                if (duration != null) {
                    // 25 frames per second
                    val frameTotal = duration * 25
                    try {
                        // The EGL surface must be current before any GLES20 call below;
                        // checkEglError reports a failure right after each EGL call.
                        renderer.prepare()
                        val egl = renderer.egl
                        EGL14.eglMakeCurrent(egl.display, egl.surface, egl.surface, egl.context)
                        EglContext.checkEglError("eglMakeCurrent")
                        // A full-screen quad in pixel coordinates, 720 wide and 1280 tall,
                        // matching the orthographic projection set further down; the 32 bytes hold
                        // its 8 floats.
                        renderer.vertices = floatArrayOf(0f, 1280f, 0f, 0f, 720f, 0f, 720f, 1280f)
                        val vertexBytes = ByteBuffer.allocateDirect(32)
                        vertexBytes.order(ByteOrder.nativeOrder())
                        renderer.vertexBuffer = vertexBytes.asFloatBuffer()
                        renderer.vertexBuffer.put(renderer.vertices)
                        renderer.vertexBuffer.position(0)
                        val texCoordBytes = ByteBuffer.allocateDirect(32)
                        texCoordBytes.order(ByteOrder.nativeOrder())
                        renderer.texCoordBuffer = texCoordBytes.asFloatBuffer()
                        // Maps the top-left vertex (0, 1280) to texture (0, 0) and the bottom-left
                        // vertex (0, 0) to texture (0, 1).
                        renderer.texCoordBuffer.put(floatArrayOf(0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f))
                        renderer.texCoordBuffer.position(0)
                        // two triangles per quad, one quad per spectrum band
                        renderer.indices = ShortArray(780)
                        var last: Short = -1
                        var index = 0
                        // Quad k uses vertices 4k to 4k+3, as triangles (4k, 4k+1, 4k+2) and (4k,
                        // 4k+2, 4k+3). The first pass writes 0, 1, 2, 0, 2, 3 and sets last to 3,
                        // so the next quad starts at 4; the highest index, 519, fits in a Short.
                        while (index < 780) {
                            val first = (last + 1).toShort()
                            val indices = renderer.indices
                            indices[index] = first
                            indices[index + 1] = (first + 1).toShort()
                            val third = (first + 2).toShort()
                            indices[index + 2] = third
                            indices[index + 3] = first
                            indices[index + 4] = third
                            last = (first + 3).toShort()
                            indices[index + 5] = last
                            index += 6
                        }
                        val indexBytes = ByteBuffer.allocateDirect(renderer.indices.size * 2)
                        indexBytes.order(ByteOrder.nativeOrder())
                        renderer.indexBuffer = indexBytes.asShortBuffer()
                        renderer.indexBuffer.put(renderer.indices)
                        renderer.indexBuffer.position(0)
                        // 6240 bytes hold 1560 floats for the bar geometry that drawFrame uses.
                        val barBytes = ByteBuffer.allocateDirect(6240)
                        barBytes.order(ByteOrder.nativeOrder())
                        renderer.barVertexBuffer = barBytes.asFloatBuffer()
                        // The texture is loaded, and the program created and bound, before any
                        // attribute or uniform lookup, since those lookups and glUniform calls act
                        // on the bound program. The program handle is kept on GlUtil under its
                        // ShaderUtils alias.
                        GlUtil.loadTexture(renderer.background)
                        ShaderUtils.program = ShaderUtils.createProgram()
                        GLES20.glUseProgram(ShaderUtils.program)
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
                        renderer.positionHandle = GLES20.glGetAttribLocation(ShaderUtils.program, "vPosition")
                        renderer.mvpMatrixHandle = GLES20.glGetUniformLocation(ShaderUtils.program, "uMVPMatrix")
                        renderer.texCoordHandle = GLES20.glGetAttribLocation(ShaderUtils.program, "a_texCoord")
                        // Points the s_texture sampler at texture unit 0, and the factor uniform
                        // starts at 0.
                        GLES20.glUniform1i(GLES20.glGetUniformLocation(ShaderUtils.program, "s_texture"), 0)
                        renderer.factorHandle = GLES20.glGetUniformLocation(ShaderUtils.program, "factor")
                        GLES20.glUniform1f(renderer.factorHandle, 0f)
                        GLES20.glViewport(0, 0, 720, 1280)
                        for (i in 0 until 16) {
                            renderer.projectionMatrix[i] = 0f
                            renderer.viewMatrix[i] = 0f
                            renderer.mvpMatrix[i] = 0f
                        }
                        // Projection spans x 0..720, y 0..1280 and depth 0..50; the camera at z =
                        // 1 looks at the origin with y up, so mvpMatrix maps the pixel-space
                        // vertices straight into clip space.
                        Matrix.orthoM(renderer.projectionMatrix, 0, 0f, 720f, 0f, 1280f, 0f, 50f)
                        Matrix.setLookAtM(renderer.viewMatrix, 0, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f)
                        Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.projectionMatrix, 0,
                            renderer.viewMatrix, 0)
                        // Encoder output is drained before each frame is drawn, then the frame is
                        // stamped and swapped into the encoder surface. Presentation time is frame
                        // * 1e9 / 25 ns, so frame 25 lands at exactly 1 s. drainEncoder is called
                        // with true once, after the last frame.
                        for (frame in 0 until frameTotal) {
                            renderer.drainEncoder(false)
                            renderer.drawFrame(frame, frameTotal)
                            val frameEgl = renderer.egl
                            val presentationTimeNs = frame * 1000000000L / 25L
                            EGLExt.eglPresentationTimeANDROID(frameEgl.display, frameEgl.surface,
                                presentationTimeNs)
                            EglContext.checkEglError("eglPresentationTimeANDROID")
                            val swapEgl = renderer.egl
                            EGL14.eglSwapBuffers(swapEgl.display, swapEgl.surface)
                            EglContext.checkEglError("eglSwapBuffers")
                        }
                        renderer.drainEncoder(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    } finally {
                        renderer.release()
                    }
                }
                audioClipFile = getTempFile("15s.aac")
                val clipFile = audioClipFile!!
                val start = (if (videoLength == ClipType.FULL_LENGTH) 0f else startOffsetSec)
                // FULL_LENGTH ends at song.length seconds; a clip ends 15 s after startOffsetSec.
                val end: Float? = if (videoLength == ClipType.FULL_LENGTH) {
                    song.length?.toFloat()
                } else {
                    startOffsetSec + clipDurationMillis / 1000
                }
                if (end != null) {
                    val selection = audioVisualizer
                    AppLog.debugAll("ExportVideoPresenter",
                        "composeAudio - startSec: $start, endSec: $end", null)
                    // The check only logs: with totalDuration 200000 ms, maxValid is 185, and a
                    // start of 190 is logged but still encoded.
                    val maxValid = selection.totalDuration / 1000f - clipDurationMillis / 1000f
                    if (start >= maxValid) {
                        AppLog.errorAll("ExportVideoPresenter",
                            "ERROR: startSec ($start) >= max valid ($maxValid)!", null)
                    }
                    val sampleRate = file.sampleRate
                    val channels = file.channelCount
                    // Byte offset into the decoded PCM: 10 s at 44100 Hz in stereo gives 441000 *
                    // 2 * 2 = 1,764,000.
                    val startByteOffset = (start * sampleRate).toInt() * 2 * channels
                    val clipLengthSec = end - start
                    var remainingSamples = (sampleRate * clipLengthSec).toInt()
                    // Mono input is encoded as two channels, and the bitrate is 64 kbps per output
                    // channel, so 128000 for stereo.
                    val numberOfChannels = if (channels == 1) 2 else channels
                    val targetBitrate = 64000 * numberOfChannels
                    val mediaFormat = MediaFormat.createAudioFormat(
                        MediaFormat.MIMETYPE_AUDIO_AAC,
                        file.sampleRate,
                        numberOfChannels
                    )
                    // The encoder is looked up before bitrate and profile are added to the format;
                    // configure then receives all three settings.
                    val codecInfo = MediaCodecList(MediaCodecList.REGULAR_CODECS)
                        .findEncoderForFormat(mediaFormat)
                    val encoder = MediaCodec.createByCodecName(codecInfo)
                    mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, targetBitrate)
                    mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                        MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                    encoder.configure(mediaFormat, null, null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE)
                    encoder.outputFormat
                    encoder.start()
                    // Starts at 1.1 times the expected compressed size, for example 15 * 16000 *
                    // 1.1 = 264000 bytes at 128 kbps, and grows by 1.2 times when a frame does not
                    // fit.
                    var compressedBuffer = ByteBuffer.allocate(
                        (clipLengthSec * (targetBitrate / 8) * 1.1).toInt())
                    val bufferInfo = MediaCodec.BufferInfo()
                    // One input block is 1024 frames of 16-bit output-channel audio, 4096 bytes
                    // for stereo.
                    val bufferSize = 1024 * numberOfChannels * 2
                    val inputBuffer = ByteArray(bufferSize)
                    file.decodedBytes.position(startByteOffset)
                    // Two extra 1024-frame blocks are encoded past the clip end. timeIndex sizes
                    // the per-frame AAC size table: 661500 + 2048 = 663548 gives 647 full blocks
                    // with remainder 1020, so 649 slots.
                    remainingSamples += 2048
                    val fullFrames = remainingSamples / 1024
                    val timeIndex = if (remainingSamples % 1024 != 0) fullFrames + 2 else fullFrames + 1
                    val aacSizes = IntArray(timeIndex)
                    var outputSize = 0
                    var inputFrames = 0
                    var sawInputEOS = false
                    var inputData = ByteArray(0)
                    var aacSizeIndex = 0
                    // Input and output are polled with 100 µs timeouts in the same loop. The input
                    // side sends end-of-stream once remainingSamples is used up, and the loop
                    // exits only after the encoder echoes that flag on output.
                    while (true) {
                        val inputBufferId = encoder.dequeueInputBuffer(100L)
                        if (!sawInputEOS && inputBufferId >= 0) {
                            if (remainingSamples <= 0) {
                                encoder.queueInputBuffer(
                                    inputBufferId, 0, 0, -1L,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                sawInputEOS = true
                            } else {
                                val maxOutputSize = encoder.getInputBuffer(inputBufferId)
                                // Mono reads only half the block, which is then widened in place
                                // to stereo.
                                val samplesToRead = if (file.channelCount == 1) {
                                    bufferSize / 2
                                } else bufferSize
                                // Near the end of the decoded data, the tail of the block is
                                // zeroed first and then the remaining bytes are copied in, so a
                                // full-size block is always queued.
                                if (file.decodedBytes.remaining() < samplesToRead) {
                                    for (i in file.decodedBytes.remaining() until samplesToRead) {
                                        inputBuffer[i] = 0
                                    }
                                    file.decodedBytes.get(inputBuffer, 0, file.decodedBytes.remaining())
                                } else {
                                    file.decodedBytes.get(inputBuffer, 0, samplesToRead)
                                }
                                // duplicate mono samples into both stereo channels
                                if (file.channelCount == 1) {
                                    for (i in samplesToRead - 1 downTo 1 step 2) {
                                        inputBuffer[i * 2 + 1] = inputBuffer[i]
                                        inputBuffer[i * 2] = inputBuffer[i - 1]
                                        inputBuffer[i * 2 - 1] = inputBuffer[i * 2 + 1]
                                        inputBuffer[i * 2 - 2] = inputBuffer[i * 2]
                                    }
                                }
                                remainingSamples -= 1024
                                maxOutputSize.put(inputBuffer)
                                // Timestamps advance by one 1024-frame block: block 1 at 44100 Hz
                                // is at 23219 µs.
                                val presentationTimeUs =
                                    (inputFrames * 1024 * 1E06 / file.sampleRate).toLong()
                                encoder.queueInputBuffer(inputBufferId, 0, bufferSize, presentationTimeUs, 0)
                                inputFrames++
                            }
                        }
                        // Each output frame's size is recorded for the header while slots remain.
                        // The frame is copied through a scratch array that grows to the largest
                        // size seen, the codec buffer is released, and the bytes are appended to
                        // compressedBuffer.
                        val outputBufferId: Int = encoder.dequeueOutputBuffer(bufferInfo, 100L)
                        if (outputBufferId >= 0 && bufferInfo.size > 0) {
                            val outputBuffer = encoder.getOutputBuffer(outputBufferId)
                            if (aacSizeIndex < timeIndex) {
                                aacSizes[aacSizeIndex] = bufferInfo.size
                                aacSizeIndex++
                            }
                            val size = bufferInfo.size
                            if (outputSize < size) {
                                inputData = ByteArray(size)
                                outputSize = size
                            }
                            outputBuffer.get(inputData, 0, size)
                            encoder.releaseOutputBuffer(outputBufferId, false)
                            if (compressedBuffer.remaining() < bufferInfo.size) {
                                // The larger buffer keeps the old contents and write position, so
                                // appending continues where it stopped.
                                val capacity = (compressedBuffer.capacity() * 1.2).toInt()
                                val temp = ByteBuffer.allocate(capacity)
                                val position = compressedBuffer.position()
                                compressedBuffer.rewind()
                                temp.put(compressedBuffer)
                                temp.position(position)
                                compressedBuffer = temp
                            }
                            compressedBuffer.put(inputData, 0, bufferInfo.size)
                        } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            encoder.outputFormat
                        }
                        // On end of stream the codec is stopped and released, then the file is
                        // written: a header built from the sample rate, channels, bitrate and
                        // frame sizes, followed by the compressed bytes in 4096-byte chunks. For
                        // finalPosition 10000, that is 4096, 4096, then 1808 bytes.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            val finalPosition = compressedBuffer.position()
                            compressedBuffer.rewind()
                            encoder.stop()
                            encoder.release()
                            val outputChunk = ByteArray(1024 * 4)
                            try {
                                FileOutputStream(clipFile).use { oStream ->
                                oStream.write(AacHeaderWriter.buildHeader(file.sampleRate,
                                    numberOfChannels, targetBitrate, aacSizes))
                                while (finalPosition - compressedBuffer.position()
                                    > outputChunk.size) {
                                    compressedBuffer.get(outputChunk)
                                    oStream.write(outputChunk)
                                }
                                val remainingInChunk = finalPosition - compressedBuffer.position()
                                if (remainingInChunk > 0) {
                                    compressedBuffer.get(outputChunk, 0, remainingInChunk)
                                    oStream.write(outputChunk, 0, remainingInChunk)
                                }
                                }
                            } catch (e1: IOException) {
                                // An IOException is only logged; the loop still breaks and muxing
                                // below goes ahead.
                                AppLog.error("Ringdroid", "Failed to create the .m4a file.")
                                val sw = StringWriter()
                                e1.printStackTrace(PrintWriter(sw))
                                AppLog.error("Ringdroid", sw.toString())
                            }
                            break
                        }
                    }
                }
                // Wraps both temp files, adds the first track of the AAC movie to the spectrum
                // movie, and builds one MP4 container from the result.
                val aacSource = FileDataSourceImpl(audioClipFile)
                val mp4Source = FileDataSourceImpl(spectrumVideoFile)
                val aac = MovieCreator.build(aacSource)
                val mp4 = MovieCreator.build(mp4Source)
                mp4.addTrack(aac.tracks[0])
                val container = DefaultMp4Builder().build(mp4)
                val fileName = "lorvinix_${DateUtils2.currentTimestamp()}.mp4"
                // Instagram stories get the MP4 written under cacheDir/share and exposed through
                // the "<package>.provider" FileProvider authority; every other destination goes to
                // the media store, whose returned URI is stored.
                shareUri = if (shareDestination == ShareDestination.INSTAGRAM_STORY) {
                    val context = AppHelper.appContext
                    val shareDir = File(context.cacheDir, "share")
                    if (!shareDir.exists()) shareDir.mkdirs()
                    val shareFile = File(shareDir, fileName)
                    FileOutputStream(shareFile).use { fos ->
                        val fc = fos.channel
                        container.writeContainer(fc)
                        fc.close()
                    }
                    FileProvider.getUriForFile(context, "${context.packageName}.provider", shareFile)
                } else {
                    MediaSaver.saveToMediaStore(container, MediaSaver.MediaType2.MP4, fileName)
                }
                aacSource.close()
                mp4Source.close()
                // Posts the chosen clip start, truncated to whole seconds (12.7 becomes 12), with
                // a length of 15; the response and any error are ignored.
                if (videoLength == ClipType.CLIP_15S) {
                    val single = apiManager.postSongMeta(song.id, startOffsetSec.toInt(), 15)
                        .composeWithDrmRetry()
                        .applySchedulers()
                    val disposable = single.subscribe({ }, { })
                    addTo(disposable, this)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                deleteExportFiles()
            }
            .subscribeWith(object : DisposableObserver<SoundFile>() {
                override fun onStart() {
                    this@ExportVideoPresenter.view.hideDialog()
                }

                // Cleans up, then hands the localized message to handler as message 1 so
                // handleMessage shows or records it, and logs and reports the full stack trace.
                override fun onError(e: Throwable) {
                    deleteExportFiles()
                    view.stopRecording()
                    handler!!.obtainMessage(1, e.localizedMessage).sendToTarget()
                    AppLog.errorAll("ExportVideoPresenter",
                        "ExportVideoError - ${e.stackTraceToString()}", null)
                    graylogManager.report("ExportVideo error (export video)", e, null, null, null)
                }

                override fun onComplete() {
                    view.stopRecording()
                    view.bindSongInfo(videoLength, shareDestination)
                }

                // All work happens in doOnNext upstream; the item itself is not used.
                override fun onNext(soundFile: SoundFile) { }

            })
        addTo(composite, this)
    }

    companion object {
        @JvmStatic
        fun getTempFile(songPath: String): File {
            val context = AppHelper.appContext
            val cacheDir = context.getExternalFilesDir("temp/")?.let { File(it.absolutePath, songPath) }
            return cacheDir ?: File(MediaSaver.createDirectory(context.filesDir,
                "temp/").absolutePath, songPath)
        }
    }
}
