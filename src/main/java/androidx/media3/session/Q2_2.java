/*
 * Carries one boolean. It applies the boolean to a PlayerWrapper when accepted, or reports it to a
 * controller callback when run as a remote controller task.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class Q2_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean a;

    public Q2_2(boolean z) {
        this.a = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Only PlayerWrapper instances may be accepted; any other object fails the cast.
        MediaSessionStub.n(this.a, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.p(this.a, controllerCb, i);
    }
}
