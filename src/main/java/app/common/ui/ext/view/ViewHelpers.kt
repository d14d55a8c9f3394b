package app.common.ui.ext.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.applyStatusBarPadding

/**
 * Small setup helpers for the list screens that are plain activities.
 */
object ViewHelpers {

    /**
     * The screen draws under the status bar; the given top view gets the status bar's height as
     * top padding so its content stays below the bar.
     */
    @JvmStatic
    fun setupView(activity: FragmentActivity, topView: View) {
        activity.applyStatusBarPadding(topView)
    }

    /**
     * A linear layout manager; orientation is RecyclerView.HORIZONTAL (0) or VERTICAL (1).
     */
    @JvmStatic
    fun createLayoutManager(context: Context, orientation: Int): LinearLayoutManager =
        LinearLayoutManager(context, orientation, false)
}
