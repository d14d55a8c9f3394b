/*
 * Carries one float. It applies the float to a PlayerWrapper when accepted, or reports it to a
 * controller callback when run as a remote controller task.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class S2_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final float a;

    public S2_2(float f) {
        this.a = f;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The float goes first, then the player that the Consumer receives.
        MediaSessionStub.e(this.a, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.r(this.a, controllerCb, i);
    }
}
