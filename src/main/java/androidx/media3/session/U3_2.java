/*
 * Holds two objects whose roles depend on the interface used. As a Consumer they are a session
 * stub and controller info applied to a PlayerWrapper. As a session task they are a String id and
 * library params sent to a library session.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class U3_2 implements Consumer, MediaSessionStub.SessionTask {
    public final Object a;
    public final Object b;

    public U3_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The accepted object must be a PlayerWrapper; a is the stub and b the controller info.
        MediaSessionStub.q0((MediaSessionStub) this.a, (MediaSession.ControllerInfo) this.b, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.g((String) this.a, (MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
}
