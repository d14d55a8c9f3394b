/*
 * Pins the end state of a crossfade: when the animation ends or is cancelled, hiddenView goes
 * fully transparent and shownView fully opaque.
 */
package app.clap2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView

internal class CrossfadeListener(
    private val hiddenView: ImageView,
    private val shownView: ImageView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        hiddenView.alpha = 0f
        shownView.alpha = 1f
    }
}
