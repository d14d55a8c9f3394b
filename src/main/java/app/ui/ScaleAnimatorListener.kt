package app.ui

import android.animation.ValueAnimator

import com.lorvinix.lorvinix.view.ScalableImageView

/**
 * Animator listener to handle the scaling transition.
 */
class ScaleAnimatorListener(
    private val fromScale: Float,
    private val toScale: Float,
    private val view: ScalableImageView,
    private val fromX: Float,
    private val toX: Float,
    private val fromY: Float,
    private val toY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {

        // The animator must produce Float values. A value of 0 gives the from values and 1 gives
        // the to values.
        val value = valueAnimator.animatedValue as Float

        // First handle the scale update...
        val scale = fromScale + (toScale - fromScale) * value
        // setScale replaces the whole matrix, so no earlier frame's translation carries over.
        view.scaleMatrix.setScale(scale, scale)

        // then the position one.
        val x = fromX + (toX - fromX) * value
        val y = fromY + (toY - fromY) * value

        // Here we need to perform a postTranslate,
        // since we have already scaled the image matrix,
        // so we'll multiply by the current matrix.
        view.scaleMatrix.apply {
            postTranslate(x, y)
            view.setImageMatrix(this)
        }

        // Handle the is dragging state...
        with(view) {
            val oldProgress = dismissProgress
            // Progress shrinks toward 0 as the animation ends. For example, 0.6 at a value of 0.5
            // gives 0.3. Listeners hear only if a drag was under way.
            val newProgress = oldProgress * (1f - value)
            if (oldProgress > 0) {
                dismissListener?.onDragProgress(newProgress)
            }
        }
    }
}
