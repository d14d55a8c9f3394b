package app.studio;

import android.content.DialogInterface;

/**
 * StudioHomeFragment: dialog click listener; dismisses the dialog unless the type is 0.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 leaves the dialog open; every other type, negatives included, dismisses it. The
        // pressed button is ignored.
        switch (type) {
            case 0:
                {
                    // Only reads the companion; the dialog stays open.
                    StudioHomeFragment.Companion companion = StudioHomeFragment.Companion;
                    return;
                }
            default:
                dialog.dismiss();
                return;
        }
    }
}
