package app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the whole view with corners rounded by 13dp, the radius the exported lyrics card is
 * rounded by too.
 */
class RoundedCornerUtils(view: View) : ViewOutlineProvider() {

    private val radius = view.context.dpToPxInt(13f).toFloat()

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
