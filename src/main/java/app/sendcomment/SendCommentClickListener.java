package app.sendcomment;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity;

/**
 * SendCommentActivity: dialog click listener.
 */
public final class SendCommentClickListener implements DialogInterface.OnClickListener {

    /**
     * Any button only reads the request code; nothing else happens, and the dialog is not
     * dismissed here.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the field; the click has no other effect.
        int requestCode = SendCommentActivity.REQUEST_CODE;
    }
}
