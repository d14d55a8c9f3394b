/*
 * Helpers that convert dp arguments to pixels and lay out RecyclerView items through list padding
 * plus an item decoration. Clip-to-padding is turned off so that items scroll through the padded
 * area instead of being cut off at its edge.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rd.utils.DensityUtils

fun RecyclerView.applyHorizontalPadding(
    itemSpacing: Int,
    paddingStart: Int,
    paddingEnd: Int,
    startSpacing: Int
) {
    val spacingPx = DensityUtils.dpToPx(itemSpacing)
    val startPaddingPx = DensityUtils.dpToPx(paddingStart)
    val endPaddingPx = DensityUtils.dpToPx(paddingEnd)
    val startSpacingPx = DensityUtils.dpToPx(startSpacing)
    // The right padding is fixed at 20dp; paddingEnd only reaches the decoration.
    val paddingRightPx = DensityUtils.dpToPx(20)

    this.clipToPadding = false
    this.setPadding(startSpacingPx, 0, paddingRightPx, 0)
    this.addItemDecoration(FailureHandler(startPaddingPx, endPaddingPx, spacingPx))
}

fun RecyclerView.addItemSpacing(
    itemSpacing: Int,
    paddingStart: Int,
    paddingEnd: Int,
    paddingBottom: Int,
    startSpacing: Int
) {
    val spacingPx = DensityUtils.dpToPx(itemSpacing)
    val paddingEndPx = DensityUtils.dpToPx(paddingEnd)
    val paddingStartPx = DensityUtils.dpToPx(paddingStart)
    val startSpacingPx = DensityUtils.dpToPx(startSpacing)
    val paddingBottomPx = DensityUtils.dpToPx(paddingBottom)

    this.clipToPadding = false
    // Only the bottom is padded here; side insets come from the decoration on each item.
    this.setPadding(0, 0, 0, paddingBottomPx)
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = paddingStartPx
            outRect.right = paddingEndPx
            // The first item gets startSpacing above it and every later one gets itemSpacing;
            // NO_POSITION, as while a view is being removed, also takes itemSpacing.
            outRect.top = if (position == 0) startSpacingPx else spacingPx
        }
    })
}

/**
 * With all defaults this gives 10dp between items, 10dp above the first, 10dp of padding below the
 * list and no side insets.
 */
fun RecyclerView.addDefaultItemSpacing(paddingStart: Int = 0, paddingEnd: Int = 0, paddingBottom: Int = 10, startSpacing: Int = 10) = this.addItemSpacing(
        10,
        paddingStart,
        paddingEnd,
        paddingBottom,
        startSpacing
)

/** The five-value form: each spacing given, in [addItemSpacing]'s order (dp). */
fun RecyclerView.addDefaultItemSpacing(itemSpacing: Int, paddingStart: Int, paddingEnd: Int, paddingBottom: Int, startSpacing: Int) =
        this.addItemSpacing(itemSpacing, paddingStart, paddingEnd, paddingBottom, startSpacing)
