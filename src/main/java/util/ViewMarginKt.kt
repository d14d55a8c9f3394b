package util

import android.view.View
import android.view.ViewGroup

/**
 * Adds [margin] pixels to the view's top margin, keeping its other margins; used to push a
 * toolbar below the status bar. A view without margin layout params is left as it is.
 */
fun View.addTopMargin(margin: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin += margin
    layoutParams = params
}
