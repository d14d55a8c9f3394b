/*
 * Builds a PendingIntent that starts a foreground service, using request code 0 and the flags the
 * caller passes.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ForegroundPendingIntents {
    public static PendingIntent createForegroundPendingIntent(int flags, Context context, Intent intent) {
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }
}
