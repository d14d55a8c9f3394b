/*
 * Kind 0 forwards a click to the presenter's action-button handler; any other kind calls the
 * owner's onOpenLink.
 */
package app.ui

import android.view.View

class ActionClickListener2(
    @JvmField val owner: BaseUrlHandler,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> owner.presenter.onActionButtonClicked()
            else -> owner.onOpenLink()
        }
    }
}
