package app.ui

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment
import app.view.StudioIncomeClapFragment

// Shared dialog button listener; kind selects which captured action runs.
class ChoiceDialogListener(val target: BaseNavigationFragment, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * The pressed button is ignored. Kind 0 requires the target to be a PlayableItemEditFragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val frag = target as PlayableItemEditFragment<*>
                frag.clearImage()
            }
            else -> {
                val frag = target as StudioIncomeClapFragment
                // Every other kind passes false to the presenter's acceptClapAgreement.
                frag.presenter.acceptClapAgreement(false)
            }
        }
    }
}
