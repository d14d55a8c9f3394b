/*
 * Holds two untyped objects that each callback casts differently, so one instance fits only the
 * use whose types it was built with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class y0_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {
    public final Object a;
    public final Object b;

    public y0_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener arrives as the argument, and a and b supply the PlayerInfo and Integer.
        MediaControllerImplBase.q((PlayerInfo) this.a, (Integer) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Returns whatever MediaSessionStub.A builds from the two held tasks plus the session,
        // controller and int passed in.
        return MediaSessionStub.A((MediaSessionStub.SessionTask) this.a, (MediaSessionStub.MediaItemPlayerTask) this.b, mediaSessionImpl, controllerInfo, i);
    }
}
