/*
 * Runnable that binds two objects and a variant. Variant 0 treats them as a ListenableFuture and a
 * legacy browser Result for MediaLibraryServiceLegacyStub.p; any other value treats them as a
 * session and a SettableFuture for MediaSessionImpl.t.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureResultRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The objects are cast only in run(), so a mismatch between objects and variant shows up as
     * ClassCastException at execution time, not at construction.
     */
    public FutureResultRunnable(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                MediaLibraryServiceLegacyStub.p((ListenableFuture) this.first, (MediaBrowserServiceCompat.Result) this.second);
                return;
            default:
                MediaSessionImpl.t((MediaSessionImpl) this.first, (SettableFuture) this.second);
                return;
        }
    }
}
