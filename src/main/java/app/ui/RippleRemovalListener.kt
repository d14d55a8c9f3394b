/*
 * Removes the list's first ripple when an animation ends; an empty list makes removeAt throw.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RippleRemovalListener(private val drawable: RippleEffectDrawable) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        drawable.ripples.removeAt(0)
    }
}
