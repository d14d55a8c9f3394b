/*
 * Runnable that stores a target and an argument and, when run, passes both to one of two static
 * methods chosen by the mode. Mode 0 expects a MediaSessionImpl and a ControllerInfo.
 */
package androidx.media3.session;

public final class H2_2 implements Runnable {
    // Selects the action that run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public H2_2(Object target, Object argument, int i) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.m((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
                return;
            // Every mode other than 0 lands here, so b must hold a MediaSessionStub and c an
            // IMediaController, or the cast throws ClassCastException.
            default:
                MediaSessionStub.d((MediaSessionStub) this.b, (IMediaController) this.c);
                return;
        }
    }
}
