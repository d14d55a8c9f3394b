/*
 * On click, sets the DiscoverFragment's follow state to PREPAREING before asking its presenter to
 * run loadTelvaNix; kind is not consulted.
 */
package app.fragmentbase

import android.view.View
import app.support.LoadState

internal class PlayerClickListener(val view: DiscoverFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                view.setFollowState(LoadState.PREPAREING)
                view.presenter.loadTelvaNix()
            }
        }
    }
}
