/*
 * Dialog button handler whose only effect, for kind 0, is reading
 * AssociatesSortActivity.defaultValue; the dialog and the which index are never used.
 */
package app.association.listener;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity;

public final class SortDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SortDialogClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleClick(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Reading the static field makes sure the activity class is initialized.
                int classInitTrigger = AssociatesSortActivity.defaultValue;
                return;
            // Every kind other than 0 returns without doing anything.
            default:
                return;
        }
    }

}
