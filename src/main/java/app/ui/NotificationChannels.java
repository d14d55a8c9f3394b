package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Looks up notification channels and registers broadcast receivers.
 */
public final class NotificationChannels {

    /**
     * Gets the local notifications channel.
     */
    public static NotificationChannel getLocalNotificationChannel(NotificationManager nm) {
        // Returns null if no channel with this id exists. AndroidCompat.createTimetableChannel
        // uses the same id, so the two strings must match.
        return nm.getNotificationChannel("sv_local_notification");
    }

    /**
     * Gets the availability channel.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        // Only looks the channel up and never creates it; null means it does not exist.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Gets the FCM fallback channel.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        // Only looks the channel up and never creates it; null means it does not exist.
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Registers a receiver that is not exported to other apps.
     */
    public static Intent registerReceiverCompat(Context ctx,
                                                BroadcastReceiver receiver,
                                                IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out and needs API 33. Returns the
        // first matching sticky intent, or null.
        return ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
