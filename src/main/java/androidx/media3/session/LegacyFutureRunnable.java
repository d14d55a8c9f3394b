/*
 * Runnable that defers one of two static calls. Variant 0 passes a ListenableFuture and a legacy
 * browser Result to MediaLibraryServiceLegacyStub.i; any other value passes a session and a
 * ControllerInfo to MediaSessionImpl.f.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class LegacyFutureRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Objects are stored untyped and cast only in run(), so they must match the chosen variant.
     */
    public LegacyFutureRunnable(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                MediaLibraryServiceLegacyStub.i((ListenableFuture) this.first, (MediaBrowserServiceCompat.Result) this.second);
                return;
            default:
                MediaSessionImpl.f((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second);
                return;
        }
    }
}
