/*
 * Puts one tinted, optionally resized resource drawable on a single side of a TextView and
 * optionally sets its gap to the text. setCompoundDrawableWithDefaults forwards its arguments in
 * order to setCompoundDrawable, supplying 5 dp padding and the LEFT side.
 */
package app.platform.compat

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.support.tintDrawable
import app.util.dpToPxInt

internal object CompoundDrawableHelper {
    /**
     * Parameters act by position, not name: iconColor is the size handed to tintDrawable,
     * iconSizeDp is the padding in dp, and drawableBackgroundTintColor is the tint color; -1 for
     * the padding leaves the view's gap unchanged.
     */
    fun setCompoundDrawable(
        @DrawableRes drawableResId: Int,
        iconColor: Int,
        iconSizeDp: Int,
        drawablePosition: DrawablePosition,
        targetView: TextView,
        @ColorInt drawableBackgroundTintColor: Int? = null
    ) {
        val notificationDrawable =
            AppCompatResources.getDrawable(targetView.context, drawableResId)
        // A resource that resolves to null leaves the view untouched.
        if (notificationDrawable != null) {
            val tintedDrawable = notificationDrawable.tintDrawable(
                color = drawableBackgroundTintColor
            )

            // -1 keeps the drawable's intrinsic size; any other value resizes it
            val updatedDrawable = when (iconColor) {
                -1 -> {
                    // setCompoundDrawables draws using the drawable's current bounds, so this path
                    // sets them from the untinted drawable's intrinsic width and height.
                    tintedDrawable.setBounds(
                        /* left = */ 0,
                        /* top = */ 0,
                        /* right = */ notificationDrawable.intrinsicWidth,
                        /* bottom = */ notificationDrawable.intrinsicHeight
                    )
                    tintedDrawable
                }

                else -> tintedDrawable.tintDrawable(size = iconColor)
            }

            // Every branch passes null for the other three sides, so drawables previously set
            // there are removed.
            when (drawablePosition) {
                DrawablePosition.LEFT -> {
                    targetView.setCompoundDrawables(updatedDrawable, null, null, null)
                }

                DrawablePosition.TOP -> {
                    targetView.setCompoundDrawables(null, updatedDrawable, null, null)
                }

                DrawablePosition.RIGHT -> {
                    targetView.setCompoundDrawables(null, null, updatedDrawable, null)
                }

                DrawablePosition.BOTTOM -> {
                    targetView.setCompoundDrawables(null, null, null, updatedDrawable)
                }
            }
            if (iconSizeDp != -1) {
                // With the defaults, 5 dp is converted to pixels by dpToPxInt using the view's
                // context.
                targetView.compoundDrawablePadding =
                    dpToPxInt(targetView.context, iconSizeDp.toFloat())
            }
        }
    }

    /**
     * [right] is the icon size and [drawablePadding] the icon-to-text gap, both in dp (5 dp unless
     * given); the icon goes left unless [drawablePosition] says otherwise.
     */
    fun setCompoundDrawableWithDefaults(
        @DrawableRes res: Int,
        right: Int,
        drawablePadding: Int = 5,
        drawablePosition: DrawablePosition = DrawablePosition.LEFT,
        textViews: TextView,
        @ColorInt tint: Int? = null
    ) {
        setCompoundDrawable(
            res,
            right,
            drawablePadding,
            drawablePosition,
            textViews,
            tint
        )
    }
}
