/*
 * On every animation frame, grows one ripple from its start radius to half its bounds' width,
 * fades it from opaque to clear, and redraws.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Color

internal class RippleAnimationListener(
    private val ripple: RippleEffectDrawable.Ripple,
    private val drawable: RippleEffectDrawable
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(ripple) {
            val progress = animator.animatedFraction
            // E.g. startRadius 10, width 200, progress 0.5: 10 + (100 - 10) * 0.5 = 55.
            currentRadius = startRadius + ((bounds.width() / 2f) - startRadius) * progress
            // Alpha falls linearly, e.g. progress 0.5 gives 127.
            paint.color = Color.argb(
                ((1 - progress) * 255).toInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )
            drawable.invalidateSelf()
        }
    }
}
