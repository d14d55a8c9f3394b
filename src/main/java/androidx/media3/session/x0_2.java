/*
 * Wraps one stored object so it can act as a ListenerSet event or as either of two remote-task
 * callbacks. Each callback casts the object to the type its static target takes, so an instance
 * works only through the callback matching what it was built with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

public final class x0_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    public final int a;
    public final Object b;

    public x0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only invoke reads a: 0 passes b on as PlayerInfo, and any other value passes it as a
        // legacy ControllerInfo.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.q0((PlayerInfo) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.a((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Ignores a, and b must be Tracks here or the cast throws ClassCastException.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.e((Tracks) this.b, controllerCb, i);
    }

    /**
     * Ignores a, and b must be a MediaControllerImplBase.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.o1((MediaControllerImplBase) this.b, iMediaSession, i);
    }
}
