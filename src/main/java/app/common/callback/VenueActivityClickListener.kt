/*
 * For kind 0, opens the comment screen for the fragment's current venue activity as a child
 * fragment. Nothing happens when no venue activity is loaded, or for other kinds.
 */
package app.common.callback

import android.view.View
import app.comments.ui.CommentFragment
import app.util.addChildFragment

internal class VenueActivityClickListener(
    private val fragment: VenueActivityFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = fragment
                val venueActivity = fragment.venueActivity
                if (venueActivity != null) {
                    val commentFragment = CommentFragment.Factory2.newInstance(venueActivity)
                    addChildFragment(fragment, commentFragment)
                }
            }
        }
    }
}
