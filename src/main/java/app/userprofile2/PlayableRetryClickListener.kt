/*
 * Handles a click by kind. Kind 0 calls the fragment's canGoBack. Any other kind shows the
 * playlists body section's progress bar, hides its retry button and calls the presenter's
 * showRefreshComplete.
 */
package app.userprofile2

import android.view.View
import app.util.setInvisible
import app.util.setVisible

class PlayableRetryClickListener(
    private val fragment: UserProfileFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.canGoBack()
            else -> {
                val playlistsSection = fragment.binding.playlistsSection
                playlistsSection.bodySection.playableProgressBar.setVisible()
                playlistsSection.bodySection.playableRetry.setInvisible()
                fragment.presenter.showRefreshComplete()
            }
        }
    }
}
