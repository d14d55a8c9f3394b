/*
 * One mode plus one object, used as a listener event and as three kinds of task. Only invoke()
 * reads the mode. Each run overload casts the object to a single fixed type: library params, a
 * SessionError or a controller. The creator must choose the object to match the path that will run
 * it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class P_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects the action that invoke() performs.
    public final int a;
    public final Object b;

    public P_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.P((TrackSelectionParameters) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.d0((PlayerInfo) this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.l((MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.A((SessionError) this.b, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.Y0((MediaControllerImplBase) this.b, iMediaSession, i);
    }
}
