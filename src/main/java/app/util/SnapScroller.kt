/*
 * A smooth scroller that aligns its target using one snap preference for both horizontal and
 * vertical scrolling.
 */
package app.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapScroller(val snapPreference: Int, context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference() = snapPreference
    override fun getVerticalSnapPreference() = snapPreference
}
