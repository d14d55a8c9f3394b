/*
 * A Runnable holding a selector and two arguments; run() casts the arguments and forwards them to
 * one of two static methods.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionCompat;

public final class x1_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        // 0 sends a session token to MediaControllerImplLegacy, and any other selector sends a
        // ControllerInfo to MediaSessionImpl.
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.e((MediaControllerImplLegacy) this.b, (MediaSessionCompat.Token) this.c);
                return;
            default:
                MediaSessionImpl.n((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
                return;
        }
    }

    public x1_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
