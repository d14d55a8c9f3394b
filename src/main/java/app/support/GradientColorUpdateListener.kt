/*
 * Writes each frame's integer value from a ValueAnimator into the drawable as its solid fill
 * color, animating that color.
 */
package app.support

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class GradientColorUpdateListener(private val drawable: GradientDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        drawable.setColor(animatedValue)
    }
}
