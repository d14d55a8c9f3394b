package app.platform.compat

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.support.DrawableUtils
import app.util.dpToPxInt

internal object CompoundDrawableHelper {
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
        // An unknown resource gives null, which leaves the view unchanged.
        if (notificationDrawable != null) {
            val tintedDrawable = DrawableUtils.tintDrawable(
                tintColor = drawableBackgroundTintColor,
                drawable = notificationDrawable
            )

            // -1 keeps the drawable's intrinsic size; any other value resizes it
            val updatedDrawable = when (iconColor) {
                -1 -> {
                    // setCompoundDrawables draws using the bounds already set, so they must be set
                    // before it is called.
                    tintedDrawable.setBounds(
                        /* left = */ 0,
                        /* top = */ 0,
                        /* right = */ notificationDrawable.intrinsicWidth,
                        /* bottom = */ notificationDrawable.intrinsicHeight
                    )
                    tintedDrawable
                }

                else -> DrawableUtils.tintDrawable(drawable = tintedDrawable, size = iconColor)
            }

            // setCompoundDrawables fills all four slots at once, so this clears every slot except
            // the chosen one.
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
            // -1 leaves the current icon-to-text padding; any other value is converted from dp to
            // px.
            if (iconSizeDp != -1) {
                targetView.compoundDrawablePadding =
                    dpToPxInt(targetView.context, iconSizeDp)
            }
        }
    }

    /**
     * Uses 5 dp between the icon and the text.
     */
    fun setCompoundDrawableWithDefaults(
        @DrawableRes drawableResId: Int,
        iconColor: Int,
        drawablePosition: DrawablePosition = DrawablePosition.LEFT,
        targetView: TextView,
        @ColorInt drawableBackgroundTintColor: Int? = null
    ) {
        setCompoundDrawable(
            drawableResId,
            iconColor,
            5,
            drawablePosition,
            targetView,
            drawableBackgroundTintColor
        )
    }
}
