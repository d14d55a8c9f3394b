/*
 * Draws a time scale behind list items: a horizontal line every half hour and, on each whole hour,
 * a clock label left of timeLabelX. The range runs from the top child's period start, rounded down
 * to a whole hour of epoch milliseconds, to the bottom child's period end. Both times are read
 * from the owner, reached by casting the subclass to ClockPaintHolder. A line's y position is the
 * minutes from the top child's start times pixelsPerMinute, plus that child's top.
 */
package app.timeline.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.timetable.TimetableFragment.ClockPaintHolder
import app.util.formatDate
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import java.util.Date
import java.util.concurrent.TimeUnit

private const val HALF_HOUR_MILLIS = 1800000

abstract class TimeScaleDecoration(
        private val timeLabelX: Int,
        private val pixelsPerMinute: Int,
        textSize: Float,
        @ColorInt labelColor: Int,
        @ColorInt lineColor: Int,
        lineWidth: Float) : RecyclerView.ItemDecoration()
{
    val labelPaint = Paint().also {
        it.color = labelColor
        it.typeface = Typeface.DEFAULT_BOLD
        it.isAntiAlias = true
        it.textSize = textSize
    }
    private val linePaint = Paint().also {
        it.color = lineColor
        it.strokeWidth = lineWidth
    }
    /**
     * Font height is computed once on first use, as descent minus ascent. It is used to center
     * each label on its line.
     */
    private val labelHeight: Lazy<Number> = lazy {
        with(labelPaint.fontMetrics) {
            descent - ascent
        }
    }

    final override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.childCount < 0) {
            return
        }

        val topChild = parent.children.filter {
                                     // child is active
            (it.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition != RecyclerView.NO_POSITION
        }.minByOrNull { it.top } ?: return

        val topTime = (topChild.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition.let { position ->
            if (position != RecyclerView.NO_POSITION) {
                val owner = (this as ClockPaintHolder).owner
                if (position < owner.periods.size) owner.periods[position].startAt else null
            } else {
                return
            }
        } ?: return

        val startTime = timeStampOfFirstMin(topTime)

        val bottomChild = parent.children.filter {
                                     // child is active
            (it.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition != RecyclerView.NO_POSITION
        }.maxByOrNull { it.bottom } ?: return

        val bottomTime = (bottomChild.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition.let { position ->
            if (position != RecyclerView.NO_POSITION) {
                val owner = (this as ClockPaintHolder).owner
                if (position < owner.periods.size) owner.periods[position].endAt else null
            } else {
                return
            }
        } ?: return

        (0L until (bottomTime - startTime).div(HALF_HOUR_MILLIS)).map {
            // Example: startTime 9:00 and bottomTime 11:15 give 8100000 / 1800000 = 4 lines, at
            // 9:00, 9:30, 10:00 and 10:30. The division truncates, so 11:00 is left out.
            it.times(HALF_HOUR_MILLIS.toLong()).plus(startTime)
        }.forEach { line ->

            val y = line.minus(topTime)
                    .let { interval -> TimeUnit.MILLISECONDS.toMinutes(interval) }
                    .times(pixelsPerMinute)
                    .plus(topChild.top)

            // Only lines an even number of half hours after startTime, which means whole hours,
            // get a label.
            if (line.minus(startTime).toInt() % (2 * HALF_HOUR_MILLIS) == 0) {
                // y is negative relative to the top child whenever a line precedes topTime, so
                // early lines and their labels can sit above that child.
                val topBoundary = y - labelHeight.value.toInt() / 2
                val textRect = Rect(
                        topChild.resources.getDimensionPixelOffset(R.dimen.timetable_margin_backboard),
                        topBoundary.toInt(),
                        timeLabelX,
                        (topBoundary + labelHeight.value.toInt()).toInt())
                c.drawEllipsizedText(Date(line).formatDate(DatePattern.HOUR_MIN), textRect, labelPaint)
            }

            c.drawLine(timeLabelX.toFloat(), y.toFloat(), parent.width.toFloat(), y.toFloat(), linePaint)
        }
    }

    private fun timeStampOfFirstMin(startTime: Long): Long {
        // Example: 5400000, which is 1.5 hours, minus 5400000 % 3600000 gives 3600000.
        return startTime.minus(startTime % (2 * HALF_HOUR_MILLIS.toLong()))
    }
}
