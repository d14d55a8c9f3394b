/*
 * On click, sets the DiscoverFragment's comment state to PREPAREING, then has its presenter reload
 * campaigns; every kind behaves the same.
 */
package app.fragmentbase

import android.view.View
import app.support.LoadState

internal class StatusClickListener(val view: DiscoverFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                view.setCommentState(LoadState.PREPAREING)
                view.presenter.reloadCampaigns()
            }
        }
    }
}
