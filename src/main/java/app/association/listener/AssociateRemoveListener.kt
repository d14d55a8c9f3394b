/*
 * Dialog button listener that hands one associate, fixed at construction, to the activity's
 * presenter for removal.
 */
package app.association.listener

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity

class AssociateRemoveListener(
    private val activity: AssociationActivity,
    private val associate: Associate
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog and the button index are ignored, so any click confirms the removal.
        activity.presenter.onConfirmRemoveAssociate(associate)
    }
}
