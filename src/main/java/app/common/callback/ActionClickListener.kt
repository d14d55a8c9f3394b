/*
 * Handles clicks on the venue activity fragment. Kind 0 toggles the shortcut section's expanded
 * state through the presenter. Any other kind hides the clicked view, shows the bottom progress
 * bar and reloads playables.
 */
package app.common.callback

import android.view.View
import app.util.setGone
import app.util.setVisible

internal class ActionClickListener(
    private val fragment: VenueActivityFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Passing the inverse of the current state makes each click flip it; binding must be
            // non-null here.
            0 -> fragment.presenter.updateExpandState(!fragment.binding!!.shortcutFirst.isExpanded)
            else -> {
                // Swap the retry button for the progress bar while loading again
                setGone(v)
                setVisible(fragment.binding!!.includedBottom.playableProgressBar)
                fragment.presenter.loadPlayables()
            }
        }
    }
}
