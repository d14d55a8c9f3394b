/*
 * Draws each active ripple as a filled circle centred in its own bounds. Ripple radius and paint
 * are changed by the animation listener, and the removal listener trims the list.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

internal class RippleEffectDrawable(
    @param:ColorInt val color: Int,
    val radius: Int
) : Drawable() {
    /**
     * Drawn in list order, so later ripples paint over earlier ones.
     */
    val ripples = ArrayList<Ripple>()

    override fun draw(canvas: Canvas) {
        for (ripple in ripples) {
            val bounds = ripple.bounds
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), ripple.currentRadius, ripple.paint)
        }
    }

    /**
     * Alpha and colour filters are ignored; fading is handled per ripple through its paint colour.
     */
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Ripple(val color: Int, val startRadius: Int, dBounds: Rect) {

        val bounds: Rect = dBounds
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = this@Ripple.color
        }
        /**
         * Set on each frame by RippleAnimationListener; before the first update the circle has
         * zero radius.
         */
        var currentRadius: Float = 0f
    }
}
