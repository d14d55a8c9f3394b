/*
 * Holds a single object that is read as four different types depending on the interface used: a
 * MediaController, a PlaybackException, a String id or a controller implementation. Each method
 * casts it and calls one static handler. The creator must store the type that matches the path
 * that will run it.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class S_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.SessionTask, Consumer {
    public final Object a;

    public S_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The listener comes first and the stored controller second in this call.
        MediaController.a((MediaController.Listener) obj, (MediaController) this.a);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // A PlaybackException stored here is delivered to each Player.Listener dispatched by the
        // listener set.
        MediaControllerImplBase.Q((PlaybackException) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.f0((String) this.a, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.v0((MediaControllerImplBase) this.a, iMediaSession, i);
    }
}
