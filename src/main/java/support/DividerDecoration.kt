package support

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a list laid out in [orientation] (a [LinearLayout]
 * orientation), and leaves room for it. A divider before the first row and after the last one is
 * drawn only when [showFirstDivider] or [showLastDivider] asks for it.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {

    var divider: Drawable? = null
    var orientation: Int = LinearLayout.VERTICAL
    var showFirstDivider: Boolean = false
    var showLastDivider: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = position == state.itemCount - 1
        val size = if (orientation == LinearLayout.VERTICAL) drawable.intrinsicHeight else drawable.intrinsicWidth
        val before = if (position == 0 && showFirstDivider) size else 0
        val after = if (!last || showLastDivider) size else 0
        if (orientation == LinearLayout.VERTICAL) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && showFirstDivider) drawAt(c, parent, child, drawable, before = true)
            if (position != state.itemCount - 1 || showLastDivider) drawAt(c, parent, child, drawable, before = false)
        }
    }

    /** Draws the divider just before or just after [child]. */
    private fun drawAt(c: Canvas, parent: RecyclerView, child: View, drawable: Drawable, before: Boolean) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        if (orientation == LinearLayout.VERTICAL) {
            val top = if (before) child.top - params.topMargin - drawable.intrinsicHeight else child.bottom + params.bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
        } else {
            val left = if (before) child.left - params.leftMargin - drawable.intrinsicWidth else child.right + params.rightMargin
            drawable.setBounds(left, parent.paddingTop, left + drawable.intrinsicWidth, parent.height - parent.paddingBottom)
        }
        drawable.draw(c)
    }

    companion object {
        /** The theme attribute of the list divider drawable. */
        @JvmField
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
