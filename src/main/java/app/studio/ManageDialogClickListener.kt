/*
 * Dialog button handler whose id picks both the action and the fragment type it expects. Id 0
 * finishes a StudioHomeFragment's activity, and any other id switches a StudioIncomeClapFragment's
 * clap switch on.
 */
package app.studio

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment
import app.view.StudioIncomeClapFragment

class ManageDialogClickListener(
    private val baseFragment: BaseNavigationFragment,
    private val id: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (id) {
            0 -> {
                // This is an unchecked cast, so pairing an id with the wrong fragment type throws
                // ClassCastException.
                val studioHomeFragment = baseFragment as StudioHomeFragment
                studioHomeFragment.baseActivity.finish()
            }
            else -> {
                val payFundFragment = baseFragment as StudioIncomeClapFragment
                payFundFragment.binding.clapSwitch.setChecked(true)
            }
        }
    }
}
