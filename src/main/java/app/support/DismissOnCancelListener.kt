/*
 * Cancel listener that dismisses the cancelled dialog, doing nothing when it is null.
 */
package app.support

import android.content.DialogInterface

class DismissOnCancelListener constructor() : DialogInterface.OnCancelListener {
	override fun onCancel(dialog: DialogInterface?) {
		dialog?.dismiss()
	}
}
