/*
 * Draws a horizontal line marking the current time across a vertically laid-out list of periods,
 * when enabled. The topmost and bottommost attached children give a start and end time through the
 * abstract getters. The line appears only if now lies between them. It is offset from the top
 * child's top by the whole minutes elapsed times pixelsPerMinute.
 */
package app.timeline.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit

abstract class TimeRangeDecoration(
        private val startX: Int,
        private val pixelsPerMinute: Int,
        @ColorInt color: Int,
        strokeWidth: Float) : RecyclerView.ItemDecoration() {

    /**
     * Off by default. Nothing is drawn until this is set to true.
     */
    var enabled = false

    val paint = Paint().also {
        it.color = color
        it.strokeWidth = strokeWidth
    }

    final override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (!enabled) return

        val topChild = parent.children.filter {
                                     // child is active
            (it.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition != RecyclerView.NO_POSITION
        }.minByOrNull { it.top } ?: return
        val topTime = (topChild.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition.let { position ->
            if (position != RecyclerView.NO_POSITION) {
                getStartTime(position)
            } else {
                // This return leaves onDrawOver itself, since let is inline, so no line is drawn.
                return
            }
        } ?: return

        val bottomChild = parent.children.filter {
                // child is active
                (it.layoutParams as  RecyclerView.LayoutParams).viewAdapterPosition != RecyclerView.NO_POSITION
            }.maxByOrNull { it.bottom } ?: return
        val bottomTime = (bottomChild.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition.let { position ->
            if (position != RecyclerView.NO_POSITION) {
                getEndTime(position)
            } else {
                return
            }
        } ?: return

        val now = System.currentTimeMillis()
        if (!(topTime <= now && now <= bottomTime)) {
            return
        }

        (TimeUnit.MILLISECONDS.toMinutes(now - topTime)
                .times(pixelsPerMinute)).also {
            // Example: topTime 10:00, now 10:07:40 and 4 pixels per minute give 7 whole minutes.
            // The line is drawn 28 pixels below the top child's top.
            val y = (topChild.top + it).toFloat()
            c.drawLine(startX.toFloat(), y, parent.width.toFloat(), y, paint)
        }
    }

    abstract fun getStartTime(position: Int): Long?
    abstract fun getEndTime(position: Int): Long?
}
