package com.lorvinix.lorvinix.view.widget.timetable

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.model.domain.Period
import java.util.concurrent.TimeUnit

/**
 * Lays out a festival timetable as a grid that scrolls both ways: each stage is a column of
 * [columnWidth] pixels, and each period sits from its start to its end time at [pixelsPerMinute]
 * pixels a minute, measured from the earliest start. The columns take the right of the list; the
 * width left over on their left is kept free for the time scale that a decoration draws.
 * [periodAt] gives the period of an adapter position, so it must follow the adapter's list.
 */
class TimetableLayoutManager(
    private val columnWidth: Int,
    private val pixelsPerMinute: Int,
    private val periodAt: (Int) -> Period
) : RecyclerView.LayoutManager() {

    /** The place of every adapter position in the whole grid; built once per list. */
    val itemRects = HashMap<Int, Rect>()

    /** The adapter positions whose views are on screen now. */
    val attachedItems = HashSet<Int>()

    /** How far the grid is scrolled. */
    val layoutState = LayoutState()

    /** A position to bring to the top at the next layout, set by [scrollToPosition]. */
    var lastAnchor: Int? = null

    /** Scroll offsets of the grid, in pixels from its top left corner. */
    class LayoutState {
        var offsetX = 0
        var offsetY = 0

        fun reset() {
            offsetX = 0
            offsetY = 0
        }
    }

    /** The time span and stage of one timetable position. */
    class PeriodSpan(startAt: Long, endAt: Long, stageId: Int) : Period(startAt, endAt, stageId)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = true

    override fun canScrollHorizontally() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            attachedItems.clear()
            layoutState.reset()
            return
        }
        buildRects()
        lastAnchor?.let { anchor ->
            itemRects[anchor]?.let { rect ->
                layoutState.offsetX = rect.left - timeColumnWidth()
                layoutState.offsetY = rect.top
            }
            lastAnchor = null
        }
        layoutState.offsetX = layoutState.offsetX.coerceIn(0, maxOffsetX())
        layoutState.offsetY = layoutState.offsetY.coerceIn(0, maxOffsetY())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val target = (layoutState.offsetY + dy).coerceIn(0, maxOffsetY())
        val consumed = target - layoutState.offsetY
        layoutState.offsetY = target
        fill(recycler)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val target = (layoutState.offsetX + dx).coerceIn(0, maxOffsetX())
        val consumed = target - layoutState.offsetX
        layoutState.offsetX = target
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        lastAnchor = position
        requestLayout()
    }

    /** Places every position: stages become columns in the order of their ids. */
    private fun buildRects() {
        if (itemRects.size == itemCount) return
        itemRects.clear()
        val periods = (0 until itemCount).map(periodAt)
        val firstStart = periods.minOf { it.startAt }
        val columns = periods.map { it.stageId }.distinct().sorted()
        val left = timeColumnWidth()
        periods.forEachIndexed { position, period ->
            val column = columns.indexOf(period.stageId)
            val top = TimeUnit.MILLISECONDS.toMinutes(period.startAt - firstStart).toInt() * pixelsPerMinute
            val bottom = TimeUnit.MILLISECONDS.toMinutes(period.endAt - firstStart).toInt() * pixelsPerMinute
            itemRects[position] = Rect(left + column * columnWidth, top, left + (column + 1) * columnWidth, bottom)
        }
    }

    /** Lays out the views of the positions that meet the visible part of the grid. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        attachedItems.clear()
        val visible = Rect(layoutState.offsetX, layoutState.offsetY,
            layoutState.offsetX + width, layoutState.offsetY + height)
        itemRects.keys.sorted().forEach { position ->
            val rect = itemRects.getValue(position)
            if (Rect.intersects(visible, rect)) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)
                )
                layoutDecorated(view, rect.left - layoutState.offsetX, rect.top - layoutState.offsetY,
                    rect.right - layoutState.offsetX, rect.bottom - layoutState.offsetY)
                attachedItems.add(position)
            }
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    /** The width on the left of the stage columns, kept for the time scale. */
    private fun timeColumnWidth(): Int = (width - 2 * columnWidth).coerceAtLeast(0)

    private fun maxOffsetX(): Int = ((itemRects.values.maxOfOrNull { it.right } ?: 0) - width).coerceAtLeast(0)

    private fun maxOffsetY(): Int = ((itemRects.values.maxOfOrNull { it.bottom } ?: 0) - height).coerceAtLeast(0)
}
