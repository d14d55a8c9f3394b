/*
 * Executor that hands every submitted Runnable, together with a fixed session, to one of two
 * static dispatch methods chosen by variant.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class SessionExecutor implements Executor {
    // Picks which call execute() makes.
    public final int variant;
    public final MediaSessionImpl session;

    public SessionExecutor(MediaSessionImpl mediaSessionImpl, int variant) {
        this.variant = variant;
        this.session = mediaSessionImpl;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                // Because of this cast, variant 0 requires the session to be a
                // MediaLibrarySessionImpl; other values accept any MediaSessionImpl.
                MediaLibrarySessionImpl.S((MediaLibrarySessionImpl) this.session, runnable);
                return;
            default:
                MediaSessionImpl.J(this.session, runnable);
                return;
        }
    }
}
