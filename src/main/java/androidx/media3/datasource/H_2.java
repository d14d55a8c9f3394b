/*
 * Groups two unrelated one-line platform wrappers: a positioned read from a MediaDataSource, and
 * clearing a view's scroll-change listener.
 */
package androidx.media3.datasource;

import android.media.MediaDataSource;
import java.io.IOException;
import android.view.View;

public final class H_2 {
    public static int a(MediaDataSource mediaDataSource, long position, byte[] buffer, int offset, int size) throws IOException {
        // Returns readAt's count unchanged, including its negative end-of-stream result.
        return mediaDataSource.readAt(position, buffer, offset, size);
    }

    public static void d(View view) {
        view.setOnScrollChangeListener(null);
    }
}
