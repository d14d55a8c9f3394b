package app.animation2

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * An object class containing utility functions that provide convenience to slide animator creation.
 */
object SlideAnimator {
    /**
     * Construct and return a slide animator.
     *
     * @param view the view to slide
     * @param direction the direction of the slide animation
     * @param extra add an extra slide distance
     * @param delay the delay of the animation startup
     * @param listener the animation listener of the generated animator
     * @return the ObjectAnimator generated for the required slide animation
     */
    @JvmStatic
    fun createSlideAnimator(
            view: View,
            direction: SlideDirection,
            extra: Float,
            delay: Long?,
            listener: AnimatorListenerAdapter?
    ): ObjectAnimator {
        // Measures with no size limit, so measuredHeight is the view's natural height even before
        // layout.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val animator = when (direction) {
            // The target is absolute, not added to the current offset. For example, height 120 and
            // extra 16 end at translationY 136.
            SlideDirection.TOP_TO_BOTTOM -> ObjectAnimator.ofFloat(view, "translationY", extra + view.measuredHeight)
            SlideDirection.BOTTOM_TO_TOP -> ObjectAnimator.ofFloat(view, "translationY", -(extra + view.measuredHeight))
        }
        animator.duration = 500
        // delay must be non-null despite its type, because null throws NullPointerException.
        animator.startDelay = delay!!
        if (listener != null) animator.addListener(listener)
        return animator
    }
}
