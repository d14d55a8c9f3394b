/*
 * Applies a fixed background-activity start mode for the PendingIntent creator to the given
 * options and returns the call's result.
 */
package androidx.media3.datasource;

import android.app.ActivityOptions;

public final class x_2 {
    public static ActivityOptions a(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentCreatorBackgroundActivityStartMode(1);
    }
}
