package extensions

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space in the layout. */
fun View.makeGone() {
    visibility = View.GONE
}

/** Hides the view (GONE) when [condition] holds, shows it otherwise. */
fun View.makeGoneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

/** Shows the view when [condition] holds, hides it (GONE) otherwise. */
fun View.makeVisibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

/**
 * Enables or disables the view and, for a view group, every view inside it, so a disabled row
 * takes no clicks anywhere.
 */
fun View.applyEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is android.view.ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index).applyEnabled(enabled)
        }
    }
}
