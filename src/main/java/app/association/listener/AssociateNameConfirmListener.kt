/*
 * Dialog button listener that reads the edit field's text and passes it to the activity's
 * presenter as a new associate name.
 */
package app.association.listener

import android.content.DialogInterface
import app.binding.EditTextPanelBinding
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity

class AssociateNameConfirmListener(
    private val activity: AssociationActivity,
    private val binding: EditTextPanelBinding
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The text is read at click time, not when the listener is built.
        activity.presenter.onConfirmAddAssociate(binding.editText.text.toString())
    }
}
