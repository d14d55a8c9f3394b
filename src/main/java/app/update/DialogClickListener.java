/*
 * Dialog button listener whose action is chosen by functionId. Id 0 dismisses the dialog; every
 * other id leaves it open and returns without acting.
 */
package app.update;

import app.callbacks.UserEditFragment;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int functionId;

    public DialogClickListener(int i) {
        this.functionId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is ignored, so every button of the dialog gets the same action.
        switch (this.functionId) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                {
                    UserEditFragment.Companion companion = UserEditFragment.Companion;
                    return;
                }
        }
    }
}
