package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal item offsets, in pixels: [startPadding] before the first item, [spacing] before every
 * other item and [endPadding] after the last one.
 */
class FailureHandler(
    private val startPadding: Int,
    private val endPadding: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) startPadding else spacing
        outRect.right = if (position == state.itemCount - 1) endPadding else 0
    }
}
