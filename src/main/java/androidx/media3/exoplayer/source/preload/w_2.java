/*
 * Single hook taking a preload control and a preload source; its body is empty.
 */
package androidx.media3.exoplayer.source.preload;

public final class w_2 {
    public static void a(PreloadMediaSource.PreloadControl preloadControl, PreloadMediaSource preloadMediaSource) {
    }
}
