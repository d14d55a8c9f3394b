/*
 * Dialog click listener that reads VenueActivityFragment.Companion and does nothing else, whatever
 * the button index.
 */
package app.common.callback;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VenueActivityFragment.Companion companion = VenueActivityFragment.Companion;
    }
}
