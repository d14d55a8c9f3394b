/*
 * Runs one deferred view action selected by layoutId. For 0 it sets dismissDistance to height
 * times dismissThreshold and refits the image matrix. For 3 it reports the first rendered frame.
 * Other ids do nothing.
 */
package app.ui

import android.app.Activity

import androidx.media3.exoplayer.video.VideoSink


import com.lorvinix.lorvinix.view.ScalableImageView

class ViewRunnable(private val view: Any, private val layoutId: Int) : Runnable {

    override fun run() {
        when (layoutId) {
            0 -> (view as ScalableImageView).apply {
                dismissDistance = height * dismissThreshold
                applyFitMatrix()
            }

            3 -> (view as VideoSink.Listener).onFirstFrameRendered()
        }
    }
}
