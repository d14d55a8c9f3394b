/*
 * Runnable that defers one of two static calls. Variant 0 passes a SettableFuture and a
 * ListenableFuture to MediaLibraryServiceLegacyStub.j; other values pass a session and a
 * ControllerInfo to MediaSessionImpl.z.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class SettableFutureRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Both objects are untyped and cast only in run(), so they must suit the chosen variant.
     */
    public SettableFutureRunnable(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                MediaLibraryServiceLegacyStub.j((SettableFuture) this.first, (ListenableFuture) this.second);
                return;
            default:
                MediaSessionImpl.z((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second);
                return;
        }
    }
}
