/*
 * Holds an int and an object. It forwards both either to a controller along with a session binder,
 * or to a legacy session stub along with controller info.
 */
package androidx.media3.session;

public final class T0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final Object b;

    public T0_2(Object obj, int i) {
        // The int is a payload passed to both handlers, not a selector.
        this.b = obj;
        this.a = i;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.u0((MediaControllerImplBase) this.b, this.a, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.a((MediaSessionLegacyStub) this.b, controllerInfo, this.a);
    }
}
