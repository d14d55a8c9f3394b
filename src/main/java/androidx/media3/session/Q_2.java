/*
 * Holds two objects whose meaning depends on the interface used. The pair is a legacy controller
 * and its ControllerInfo for a controller listener, a MediaItem and an Integer for a player
 * listener, or a controller and a Rating for a session call.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class Q_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, Consumer {
    public final Object a;
    public final Object b;

    public Q_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Here a must be the legacy controller implementation and b its ControllerInfo, and the
        // accepted object is a MediaController.Listener.
        MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.a, (MediaControllerImplLegacy.ControllerInfo) this.b, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // On this path the pair must be (MediaItem, Integer). Other types compile but throw
        // ClassCastException at dispatch.
        MediaControllerImplBase.u((MediaItem) this.a, (Integer) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // The rating is sent to the session together with the binder and int supplied by the
        // caller.
        MediaControllerImplBase.J0((MediaControllerImplBase) this.a, (Rating) this.b, iMediaSession, i);
    }
}
