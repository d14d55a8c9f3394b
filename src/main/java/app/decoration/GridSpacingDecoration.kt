/*
 * Computes item offsets for a RecyclerView whose first item spans the width and whose later items
 * fill a two-column grid. Each call converts the dp spacings to pixels. The first item gets edge
 * spacing on the top, left and right. Later items get edge spacing on their outer side and half
 * the column spacing on their inner side. The last row gets edge spacing at the bottom.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import kotlin.math.ceil

class GridSpacingDecoration(private val rowSpacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Column and edge spacing are fixed dp values; only the row spacing comes from the
     * constructor.
     */
    private val columnSpacing = 15
    private val edgeSpacing = 20

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val context = view.context
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, or a missing adapter, keep whatever offsets super
        // set.
        if (position == RecyclerView.NO_POSITION || parent.adapter == null) return

        val spacingDecoration = dpToPx(context, rowSpacing).toInt()
        val columnsDecoration = dpToPx(context, columnSpacing).toInt()
        val endSpacingDecoration = dpToPx(context, edgeSpacing).toInt()

        if (position == 0) {
            outRect.set(endSpacingDecoration, endSpacingDecoration, endSpacingDecoration, spacingDecoration)
        } else {
            // Grid positions start after the full-width item, so position 1 is left, position 2 is
            // right, position 3 is left, and so on.
            val isLeftAlign = (position - 1) % 2 == 0
            outRect.left = if (isLeftAlign) endSpacingDecoration else columnsDecoration / 2
            outRect.right = if (isLeftAlign) columnsDecoration / 2 else endSpacingDecoration

            // The last row gets the edge spacing at the bottom
            if (parent.adapter!!.let { ceil((it.itemCount - 1).toDouble() / 2) }.toInt() == ceil(position.toDouble() / 2).toInt()) {
                // With 6 items, the grid rows number ceil(5/2)=3; position 5 gives ceil(5/2)=3 and
                // is last, while position 4 gives 2 and gets row spacing.
                outRect.bottom = endSpacingDecoration
            } else {
                outRect.bottom = spacingDecoration
            }
        }
    }
}
