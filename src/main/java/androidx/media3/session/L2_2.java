/*
 * Runnable that stores a target and an argument and hands them to one of two static methods chosen
 * by the mode. Mode 0 updates a MediaSessionImpl with a PlayerWrapper, and every other mode passes
 * a service and a session.
 */
package androidx.media3.session;

public final class L2_2 implements Runnable {
    // Selects the action that run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public L2_2(Object target, Object argument, int i) {
        this.a = i;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.F((MediaSessionImpl) this.b, (PlayerWrapper) this.c);
                return;
            default:
                MediaSessionService.d((MediaSessionService) this.b, (MediaSession) this.c);
                return;
        }
    }
}
