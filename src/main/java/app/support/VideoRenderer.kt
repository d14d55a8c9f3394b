// Stand-in for the OpenGL/EGL spectrum video renderer (a renderer is not rebuilt): it runs the export presenter's flow without drawing, writing an MP4 movie of the asked length that holds no video track.
package app.support

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import com.coremedia.iso.boxes.FileTypeBox
import com.coremedia.iso.boxes.MovieBox
import com.coremedia.iso.boxes.MovieHeaderBox
import com.googlecode.mp4parser.BasicContainer
import java.io.File
import java.io.FileOutputStream
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import java.util.Date

/**
 * Stand-in for the renderer that turns the spectrum windows into a 720x1280 video over the
 * background picture. It keeps the GL state that the export presenter sets up, counts the frames
 * that it is asked to draw, and on release writes the output file as an MP4 movie (file type and
 * movie header) lasting those frames at 25 per second, with no track: the presenter adds the
 * song's audio track to it.
 */
class VideoRenderer(
    val outputFile: File,
    val spectrum: Array<DoubleArray>,
    val background: Bitmap?
) {
    /** Made offscreen: the stand-in has no encoder input surface to draw on. */
    val egl = EglContext()
    lateinit var vertices: FloatArray
    lateinit var vertexBuffer: FloatBuffer
    lateinit var texCoordBuffer: FloatBuffer
    lateinit var indices: ShortArray
    lateinit var indexBuffer: ShortBuffer
    lateinit var barVertexBuffer: FloatBuffer
    var positionHandle = 0
    var mvpMatrixHandle = 0
    var texCoordHandle = 0
    var factorHandle = 0
    val projectionMatrix = FloatArray(16)
    val viewMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)

    /** Frames passed to [drawFrame]; none of them is written. */
    var framesDrawn = 0
        private set
    var finished = false
        private set

    /** Creates the (empty) output file that the encoder would write. */
    fun prepare() {
        outputFile.parentFile?.mkdirs()
        outputFile.createNewFile()
    }

    fun drainEncoder(endOfStream: Boolean) {
        finished = endOfStream
    }

    fun drawFrame(frame: Int, frameTotal: Int) {
        framesDrawn = minOf(frame + 1, frameTotal)
    }

    /** Closes the output: writes the movie whose length is the frames drawn, at 25 per second. */
    fun release() {
        finished = true
        val header = MovieHeaderBox()
        header.creationTime = Date()
        header.modificationTime = header.creationTime
        header.timescale = 25
        header.duration = framesDrawn.toLong()
        header.nextTrackId = 1
        val movie = MovieBox()
        movie.addBox(header)
        val container = BasicContainer()
        container.addBox(FileTypeBox("isom", 0, listOf("isom", "mp42")))
        container.addBox(movie)
        FileOutputStream(outputFile).use { container.writeContainer(it.channel) }
    }

    /** An offscreen EGL display, context and 720x1280 surface that the presenter makes current and swaps. */
    class EglContext {
        val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            .also { EGL14.eglInitialize(it, IntArray(2), 0, IntArray(2), 1) }
        private val config: EGLConfig? = arrayOfNulls<EGLConfig>(1).also {
            EGL14.eglChooseConfig(display, intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE), 0, it, 0, 1, IntArray(1), 0)
        }[0]
        val context: EGLContext = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        val surface: EGLSurface = EGL14.eglCreatePbufferSurface(display, config,
            intArrayOf(EGL14.EGL_WIDTH, 720, EGL14.EGL_HEIGHT, 1280, EGL14.EGL_NONE), 0)

        companion object {
            /** Throws when the last EGL call failed, naming the call. */
            @JvmStatic
            fun checkEglError(call: String) {
                val error = EGL14.eglGetError()
                if (error != EGL14.EGL_SUCCESS) {
                    throw RuntimeException("$call: EGL error 0x${Integer.toHexString(error)}")
                }
            }
        }
    }
}
