package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * Thin wrappers around platform calls.
 */
public final class AndroidCompat {

    /**
     * Sets the color mode on a Configuration.
     */
    public static void setColorMode(Configuration config, int mode) {
        // colorMode is a bit field that is overwritten whole, so the caller must pass every
        // wide-gamut and HDR bit wanted.
        config.colorMode = mode;
    }

    /**
     * Creates a symbolic link via NIO.
     */
    public static void createSymbolicLink(Path link,
                                          Path target,
                                          FileAttribute<?>[] attrs)
            throws IOException {
        // Fails if the link path already exists. A relative target is kept as given, so it
        // resolves against the link's directory.
        Files.createSymbolicLink(link, target, attrs);
    }

    /**
     * Creates the local-notification channel.
     */
    public static NotificationChannel createTimetableChannel() {
        // The id must stay equal to the one NotificationChannels looks up. The name is the label
        // users see for the channel.
        return new NotificationChannel(
                "sv_local_notification",
                "timetable",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Creates an immutable pending intent that starts a foreground service.
     */
    public static PendingIntent getForegroundServicePendingIntent(int requestCode, Context context, Intent intent) {
        // FLAG_IMMUTABLE stops the holder from filling in the intent. The service it starts must
        // call startForeground promptly.
        return PendingIntent.getForegroundService(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

}
