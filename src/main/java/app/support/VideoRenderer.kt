// Stand-in for the OpenGL/EGL spectrum video renderer (a renderer is not rebuilt): it runs the export presenter's flow without drawing, creating the output file and writing no frames.
package app.support

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import java.io.File
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Stand-in for the renderer that turns the spectrum windows into a 720x1280 video over the
 * background picture. It keeps the GL state that the export presenter sets up, counts the frames
 * that it is asked to draw, and leaves an empty output file.
 */
class VideoRenderer(
    val outputFile: File,
    val spectrum: Array<DoubleArray>,
    val background: Bitmap?
) {
    /** No EGL display or surface is made: the stand-in holds the "none" handles. */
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

    fun release() {
        finished = true
    }

    /** The EGL handles that the presenter makes current and swaps. */
    class EglContext {
        val display: EGLDisplay = EGL14.EGL_NO_DISPLAY
        val surface: EGLSurface = EGL14.EGL_NO_SURFACE
        val context: EGLContext = EGL14.EGL_NO_CONTEXT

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
