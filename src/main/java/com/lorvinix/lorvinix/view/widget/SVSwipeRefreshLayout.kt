package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SVSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /**
     * While this manager has back stack entries, pull-to-refresh is disabled.
     */
    var rootChildFragmentManager: FragmentManager? = null
    private var container: ViewGroup? = null

    // Variables used for determining when a swipe gesture should be intercepted.
    private val touchSlop: Int
    private var dragging: Boolean = false
    private var downX: Float = 0F
    private var downY: Float = 0F

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * @return The container view to hook into the scroll event.
     */
    private fun getContainer(): ViewGroup {
        // The first ViewGroup child is cached on first use; the view throws if it has none.
        container?.let { return it }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewGroup) {
                container = child
                break
            }
        }
        return container ?: throw RuntimeException("Container view not found")
    }

    /**
     * @return Whether it is possible for the child view of this layout to
     * scroll up.
     */
    override fun canChildScrollUp(): Boolean {
        val fragmentManager = rootChildFragmentManager
        // A pushed fragment counts as scrolled, so no refresh starts over it.
        if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) return true

        val container = getContainer()
        if (container.canScrollVertically(-1)) return true

        // Visible direct children are checked as well, covering a scrolling list inside a wrapper
        // that itself cannot scroll.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child.isShown && child.canScrollVertically(-1)) return true
        }
        return false
    }

    /**
     * Lets horizontal swipes pass through to the children instead of
     * starting a refresh.
     *
     * @param ev the motion event to be dispatched.
     * @return whether this motion event should be intercepted and thus consumed by this layout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // ev.action keeps pointer index bits, so multi-touch actions match no branch and go
        // straight to super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a gesture is judged horizontal, none of its later moves are intercepted
                // until the next ACTION_DOWN.
                if (dragging) return false

                val x = ev.x
                val y = ev.y

                // How far the finger moved since the down event.
                val xDistance = Math.abs(x - downX)
                val yDistance = Math.abs(y - downY)

                // If the user swiped more horizontally than vertically and far
                // enough, don't intercept the gesture.
                if (xDistance > touchSlop && xDistance > yDistance) {
                    dragging = true
                    return false
                }
            }
            // Resets the flag so the next gesture is judged afresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }

        // Let SwipeRefreshLayout handle the touch action.
        return super.onInterceptTouchEvent(ev)
    }
}
