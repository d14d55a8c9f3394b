package app.association.listener;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.association.AssociationActivity;

public final class AssociationDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog and which are ignored, so every button behaves the same.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reading the static field makes sure the activity class is initialized.
        int classInitTrigger = AssociationActivity.defaultValue;
    }

}
