package app.ralnovex;

import android.content.DialogInterface;

/**
 * Listener for dialog buttons; every button index behaves the same.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Only reads the companion; the click itself does nothing else.
            VenueActivityDialog.Companion companion = VenueActivityDialog.Companion;
        }
    }
