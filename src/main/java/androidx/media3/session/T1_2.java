/*
 * Runnable that stores a target and an argument and dispatches them by mode. Mode 0 hands a future
 * and a legacy browser result to the legacy library stub, and every other mode passes a service
 * and a session.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class T1_2 implements Runnable {
    // Selects the action that run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public T1_2(Object target, Object argument, int i) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // b must be a ListenableFuture and c the MediaBrowserServiceCompat.Result that the
                // handler is given.
                MediaLibraryServiceLegacyStub.d((ListenableFuture) this.b, (MediaBrowserServiceCompat.Result) this.c);
                return;
            // Any mode other than 0 comes here, requiring a MediaSessionService and a
            // MediaSession.
            default:
                MediaSessionService.c((MediaSessionService) this.b, (MediaSession) this.c);
                return;
        }
    }
}
