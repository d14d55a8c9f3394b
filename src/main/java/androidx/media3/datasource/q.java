/*
 * Passes a Context to an AudioTrack builder, so the track is built with that context.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.media.AudioTrack;

public final class q {
    public static void b(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
