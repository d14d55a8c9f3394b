/*
 * Tints a drawable and can also give it square bounds, returning the wrapped drawable ready to
 * draw.
 */
package app.support

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import app.di3.ComponentHolder
import app.util.dpToPx

fun Drawable.tintDrawable(color: Int? = null, size: Int? = null): Drawable {
    val context = ComponentHolder.applicationContext
    // Calls mutate first so the color filter does not reach other drawables that share the same
    // constant state.
    val wrappedDrawable: Drawable = DrawableCompat.wrap(mutate())
    if(color != null) wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

    if (size != null) {
        // size goes through dpToPx and the result is truncated to Int. Bounds are then set as a
        // square anchored at the origin.
        val pxValue = dpToPx(context, size).toInt()
        wrappedDrawable.setBounds(0, 0, pxValue, pxValue)
    }

    return wrappedDrawable
}
