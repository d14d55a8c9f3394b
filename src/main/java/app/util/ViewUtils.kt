package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View helpers for callers written in the static form.
 */
object ViewUtils {

    /** Removes the view from the layout. */
    @JvmStatic
    fun hide(view: View) = view.setGone()

    /** Jumps the list back to its first item. */
    @JvmStatic
    fun resetScroll(recyclerView: RecyclerView) = recyclerView.scrollToPosition(0)
}
