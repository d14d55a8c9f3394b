/*
 * Handles clicks on the venue fragment. Kind 0 hides the clicked view and asks the presenter to
 * show retry. Other kinds show a playlist and forward its result to a SwitchingCallback of kind 5.
 */
package app.common.callback

import android.view.View
import app.presenter.SwitchingCallback
import app.util.setGone

internal class RetryClickListener(
    private val fragment: VenueActivityFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                setGone(v)
                fragment.presenter.showRetry()
            }
            else -> fragment.presenter.showPlaylist { SwitchingCallback(fragment, 5).invoke(it) }
        }
    }
}
