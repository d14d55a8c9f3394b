/*
 * Handles a click by kind. Kind 0 opens the fragment's user details dialog. Any other kind shows
 * the album list section's progress bar, hides its retry button and calls the presenter's
 * showEmptyView.
 */
package app.userprofile2

import android.view.View
import app.util.setInvisible
import app.util.setVisible

class RetryClickListener(
    private val fragment: UserProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.showUserDetailsDialog()
            else -> {
                val albumSection = fragment.binding.albumSection
                albumSection.listSection.playableProgressBar.setVisible()
                albumSection.listSection.playableRetry.setInvisible()
                fragment.presenter.showEmptyView()
            }
        }
    }
}
