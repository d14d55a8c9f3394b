/*
 * Cancel listener that dismisses the dialog whenever it is cancelled.
 */
package app.support;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {

	@Override
    public void onCancel(DialogInterface dialog) {
    	dialog.dismiss();
    }
}
