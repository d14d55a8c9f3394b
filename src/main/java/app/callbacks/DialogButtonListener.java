package app.callbacks;

import android.content.DialogInterface;

/**
 * Handles a dialog button press; which button was pressed is ignored.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only reads the companion; the click does nothing else.
        AccountManagerFragment.Companion companion = AccountManagerFragment.Companion;
    }
}
