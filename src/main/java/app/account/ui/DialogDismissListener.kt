/*
 * Clears EditArtistProfileFragment's datePicker reference once the dialog is dismissed, however it
 * closes.
 */
package app.account.ui

import android.content.DialogInterface

class DialogDismissListener(val fragment: EditArtistProfileFragment): DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.datePicker = null
    }
}
