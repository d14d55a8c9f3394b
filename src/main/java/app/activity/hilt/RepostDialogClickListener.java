/*
 * A dialog click callback whose body only reads RepostActivity.DEFAULT_INDEX and ignores the
 * dialog and button index passed in.
 */
package app.activity.hilt;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.share.RepostActivity;

public final class RepostDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused = RepostActivity.DEFAULT_INDEX;
    }
}
