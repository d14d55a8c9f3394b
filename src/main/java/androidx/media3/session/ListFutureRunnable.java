/*
 * Runnable that defers one of two static calls. Variant 0 hands a SettableFuture and an ArrayList
 * to MediaLibraryServiceLegacyStub.h; other values hand a session and a ControllerInfo to
 * MediaSessionImpl.k.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;

public final class ListFutureRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Fields are untyped and cast only in run(), so their types must suit the variant.
     */
    public ListFutureRunnable(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                MediaLibraryServiceLegacyStub.h((SettableFuture) this.first, (ArrayList) this.second);
                return;
            default:
                MediaSessionImpl.k((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second);
                return;
        }
    }
}
