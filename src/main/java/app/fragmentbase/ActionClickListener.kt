/*
 * Forwards a click to the DiscoverFragment's presenter: kind 0 runs the primary action, and any
 * other kind runs the secondary one.
 */
package app.fragmentbase

import android.view.View

internal class ActionClickListener(val view: DiscoverFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> view.presenter.onActionClicked()
            else -> view.presenter.onSecondaryActionClicked()
        }
    }
}
