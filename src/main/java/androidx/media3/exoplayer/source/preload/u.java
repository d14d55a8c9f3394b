/*
 * Two listener hooks, one taking a media item and one taking a preload exception; both bodies are
 * empty, so calling them has no effect.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

public final class u {
    public static void a(PreloadManagerListener preloadManagerListener, MediaItem mediaItem) {
    }

    public static void b(PreloadManagerListener preloadManagerListener, PreloadException preloadException) {
    }
}
