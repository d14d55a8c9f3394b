package app.ui

import android.app.Activity
import android.view.ViewGroup

import androidx.media3.exoplayer.video.VideoSink

import app.activity2.PlayableDetailFragment
import app.util.dpToPxInt

import com.lorvinix.lorvinix.view.ScalableImageView

/**
 * Each layoutId expects view to be the type its branch casts to. A mismatch throws
 * ClassCastException when run.
 */
class ViewRunnable(private val view: Any, private val layoutId: Int) : Runnable {

    override fun run() {
        when (layoutId) {
            0 -> (view as ScalableImageView).apply {
                // The distance scales with the current height, so this must run after layout. For
                // example, a height of 1000 and a threshold of 0.25 give 250.
                dismissDistance = height * dismissThreshold
                applyFitMatrix()
            }

            1 -> (view as PlayableDetailFragment).apply {
                val marginParams =
                    binding.contentLayout.root.layoutParams as ViewGroup.MarginLayoutParams
                val barHeight = binding.topBar.height
                val context = requireContext()
                // The top margin is 20dp plus the bar height. At density 2 with a 112px bar, that
                // is 40 + 112 = 152px.
                marginParams.topMargin = context.dpToPxInt(20f) + barHeight
                binding.contentLayout.root.layoutParams = marginParams
            }

            3 -> (view as VideoSink.Listener).onFirstFrameRendered()
        }
    }
}
