package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

import java.io.IOException;

public final class r {
    public static void b(PreCacheHelper.Listener listener, MediaItem mediaItem, long firstValue, long secondValue, float fraction) {
    }

    public static void d(PreCacheHelper.Listener listener, MediaItem mediaItem, MediaItem otherMediaItem) {
    }

    public static void a(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException exception) {
    }

    public static void c(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException exception) {
    }
}
