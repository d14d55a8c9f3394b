/*
 * A SwipeRefreshLayout that decides, for each gesture, whether its parent may take the touch
 * stream. A down event blocks parent interception and records the start point. Each move compares
 * horizontal and vertical travel from that point, and up or cancel releases the parent and clears
 * the vertical flag. Every event still goes on to the base class.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ViewPagerSwipeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    var downX: Int = 0
    var downY: Int = 0
    var intercepting: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Horizontal drags are handed back to the parent (e.g. a ViewPager) unless
        // a vertical drag was already seen in this gesture.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                intercepting = false
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()
                // Ties count as vertical: after a down at (100,100), a move to (130,110) frees the
                // parent, but a move to (110,110) keeps it blocked.
                if (Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
                    if (!intercepting) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    intercepting = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
