/*
 * Holds a flag and one object and forwards both to a static handler. The object is an
 * ImmutableList on the session-task path and a controller on the remote-session path.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

public final class Q0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final boolean a;
    public final Object b;

    public Q0_2(Object obj, boolean z) {
        this.b = obj;
        this.a = z;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        boolean z = this.a;
        return MediaSessionStub.I((ImmutableList) this.b, z, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.s0((MediaControllerImplBase) this.b, this.a, iMediaSession, i);
    }
}
