/*
 * Defers one of two preload calls behind a Runnable: kind 0 passes a download callback and its
 * task to PreCacheHelper.DownloadCallback.d, and any other kind passes a manager and a media
 * source to BasePreloadManager.a.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

// Runs one of several two-argument callbacks, selected by the kind passed in.
public final class n implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * first is stored in b and second in c, and kind picks the branch taken when run executes.
     */
    public n(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PreCacheHelper.DownloadCallback.d((PreCacheHelper.DownloadCallback) this.b, (PreCacheHelper.Task) this.c);
                return;
            default:
                BasePreloadManager.a((BasePreloadManager) this.b, (MediaSource) this.c);
                return;
        }
    }
}
