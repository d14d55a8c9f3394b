/*
 * Paints a header strip over a horizontally laid-out list: a background band, then, for each
 * visible column from the rightmost leftward, the stage name and a colored underline. Columns are
 * found by grouping children by their right edge. Each column's stage comes from the owner's
 * periods at its first child's layout position, with 0 when no period exists there. The subclass
 * is cast to StageLabelDecorator to reach its owner, so a subclass without that interface makes
 * the cast throw once any child is present. After each column, a background rectangle as wide as
 * the time column is repainted at the left edge, covering labels that slide under it.
 */
package app.timeline.decoration

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.timetable.TimetableFragment.StageLabelDecorator
import app.util.dpToPxInt
import com.lorvinix.lorvinix.R

abstract class StageLabelDecoration(
        private val columnWidth: Int,
        private val height: Int,
        textSize: Float,
        @ColorInt textColor: Int,
        @ColorInt private val backgroundColor: Int) : RecyclerView.ItemDecoration()
{
    private val textPaint = Paint().also {
        it.color = textColor
        it.typeface = Typeface.DEFAULT_BOLD
        it.isAntiAlias = true
        it.textSize = textSize
    }

    final override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val drawWidth = c.width.toFloat()
        val drawHeight = height.toFloat()

        // The band spans the full canvas width and the configured height, and it is drawn first so
        // the labels land on top of it.
        c.drawRect(0F, 0F, drawWidth, drawHeight, Paint().also {
            it.color = backgroundColor
        })

        if (parent.childCount < 0) {
            return
        }

        // The rightmost child gives the starting edge and the resources. With no children, only
        // the band is drawn.
        val view = parent.children.maxByOrNull { it.right } ?: return
        var right = view.right

        // stage ids of the visible columns, the first from right comes first
        val stageIds = parent.children.groupBy { it.right }.toSortedMap().values.map { views ->
            val first = views.first()
            // Example: children with right edges 300, 600 and 600 form two groups. After sorting
            // and reversing, the id for the 600 column comes before the id for the 300 column.
            val lp = first.layoutParams as RecyclerView.LayoutParams
            (this as StageLabelDecorator).owner.periods.getOrNull(lp.viewLayoutPosition)?.stageId ?: 0
        }.reversed()

        val margin = view.resources.getDimensionPixelOffset(R.dimen.timetable_margin_backboard)
        stageIds.forEach { stageId ->
            val owner = (this as StageLabelDecorator).owner
            // get stage name
            val stageName = owner.presenter.getStageName(stageId)

            if (stageName != null) {
                // draw stage name
                val textHeightPx = view.resources.getDimension(R.dimen.timetable_stage_label_height).toInt()
                // The text is inset by the margin on both sides. Example: right 600, columnWidth
                // 300 and margin 8 give a text span from 308 to 592.
                val textRect = Rect(
                        right - columnWidth + margin,
                        0,
                        right - margin,
                        textHeightPx)
                c.drawEllipsizedText(stageName, textRect, textPaint)
            }

            val left = right - columnWidth

            // decorate it.
            run {
                val startX = left.toFloat() + view.resources.getDimensionPixelOffset(R.dimen.timetable_margin_backboard) + view.resources.getDimension(R.dimen.timetable_padding_horizontal)
                // The line sits half a stroke width above the band's bottom, so the whole stroke
                // stays inside the band.
                val startY = drawHeight - view.resources.getDimension(R.dimen.timetable_label_stroke_width).div(2F)
                val stopX = right.toFloat() - view.resources.getDimensionPixelOffset(R.dimen.timetable_margin_backboard) - view.resources.getDimension(R.dimen.timetable_padding_horizontal)
                val stopY = drawHeight - view.resources.getDimension(R.dimen.timetable_label_stroke_width).div(2F)

                val paint = Paint()
                // A null stage color leaves the paint at its default color.
                owner.presenter.getStageColor(stageId)?.toInt()?.let { color ->
                    paint.color = color
                }
                paint.strokeWidth = view.resources.getDimension(R.dimen.timetable_label_stroke_width)
                paint.isDither = true
                paint.style = Paint.Style.STROKE
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                val corner = dpToPxInt(view.context, 6F)
                paint.pathEffect = CornerPathEffect(corner.toFloat())
                paint.isAntiAlias = true

                c.drawLine(startX, startY, stopX, stopY, paint)
            }

            // trim labels each other
            run {
                val drawShifted = view.resources.getDimensionPixelOffset(R.dimen.timetable_time_column_width).toFloat()
                val paint = Paint().also {
                    it.color = backgroundColor
                }
                c.drawRect(0F, 0F, drawShifted, drawHeight, paint)
            }

            // The next column is placed exactly columnWidth further left, not at the actual right
            // edge of its group.
            right = left
        }
    }
}
