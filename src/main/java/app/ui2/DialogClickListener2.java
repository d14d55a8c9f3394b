/*
 * Dialog click listener whose int code picks one of two branches. Neither branch touches the
 * dialog or uses the clicked button index. Each branch only reads a static constant from an
 * activity class and returns.
 */
package app.ui2;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity;
import com.lorvinix.lorvinix.view.activity.share.ShareActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Code 0 picks the first branch; any other value, negatives included, takes the default.
     */
    public final int method;

    public DialogClickListener2(int i) {
        this.method = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The click does nothing beyond reading the owning activity's constant.
        switch (this.method) {
            case 0:
                {
                    int unsetValue = EditSongFeaturingArtistsActivity.UNSET_VALUE;
                    return;
                }
            default:
                {
                    int defaultValue = ShareActivity.DEFAULT_VALUE;
                    return;
                }
        }
    }
}
