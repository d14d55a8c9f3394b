/*
 * Holds one object that is a String id when run as a session task and MediaMetadata when run as a
 * remote controller task. Each overload forwards it to a static handler.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;

public final class P2_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final Object a;

    public P2_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.G((String) this.a, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.g((MediaMetadata) this.a, controllerCb, i);
    }
}
