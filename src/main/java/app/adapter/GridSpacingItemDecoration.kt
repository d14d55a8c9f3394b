package app.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import kotlin.math.ceil

/**
 * Adds dp-based offsets around items of a two-column grid; all values are converted to pixels on
 * every call.
 */
class GridSpacingItemDecoration(
  private val innerSpacing: Int, // Inner spacing in dp
  private val topSpacing: Int, // Top spacing in dp
  private val lastRowBottomSpacing: Int, // Spacing below the last row in dp
) : RecyclerView.ItemDecoration() {
  private val bottomSpacing = 10 // Regular bottom spacing in dp
  private val startEdgeSpacing = 20 // Left spacing of the left column in dp
  private val endEdgeSpacing = 20 // Right spacing of the right column in dp

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    // Views being removed or not yet bound report NO_POSITION; no offsets are set for them.
    if (parent.adapter == null || position == RecyclerView.NO_POSITION) return

    // Get the LayoutManager of RecyclerView
    val layoutManager = parent.layoutManager as? GridLayoutManager ?: return

    val context = parent.context
    val bottomSpacingPx = context.dpToPx(bottomSpacing).toInt()
    val innerSpacingPx = context.dpToPx(innerSpacing).toInt()
    val startEdgeSpacingPx = context.dpToPx(startEdgeSpacing).toInt()
    val endEdgeSpacingPx = context.dpToPx(endEdgeSpacing).toInt()
    val topSpacingPx = context.dpToPx(topSpacing).toInt()
    val lastRowBottomSpacingPx = context.dpToPx(lastRowBottomSpacing).toInt()

    // number of columns
    val spanCount = 2

    // current column
    val column = position % spanCount

    val isLeftColumn = column == 0
    // Example: 5 items over 2 columns gives ceil(2.5) = 3 rows; position 4 is in row ceil(5 / 2.0)
    // = 3, the last row.
    val totalRows = ceil(parent.adapter!!.itemCount / spanCount.toDouble()).toInt()
    val currentRow = ceil((position + 1) / spanCount.toDouble()).toInt()
    val isLastRow = currentRow == totalRows
    val isFirstRow = (currentRow == 1)

    // check if the element spans both columns
    val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
    val isHeader = (spanSize == spanCount)

    // Only the first row gets top spacing; later rows are separated by the bottom offset of the
    // row above.
    if (isFirstRow) {
      outRect.top = topSpacingPx
    }

    if (isHeader) {
      // Full-span item: edge spacing on both sides
      outRect.left = startEdgeSpacingPx
      outRect.right = endEdgeSpacingPx
    } else if (isLeftColumn) {
      // Left column
      outRect.left = startEdgeSpacingPx
      // Each side of the seam takes half the inner gap, so two neighbours add up to innerSpacing;
      // with an odd pixel count, integer division loses one pixel.
      outRect.right = innerSpacingPx / 2
    } else {
      // Right column
      outRect.left = innerSpacingPx / 2
      outRect.right = endEdgeSpacingPx
    }

    // Set bottom spacing based on whether it's the last row
    if (isLastRow) {
      outRect.bottom = lastRowBottomSpacingPx
    } else {
      outRect.bottom = bottomSpacingPx
    }
  }
}
