/*
 * Holds one object that is AudioAttributes when dispatched as a listener event and ConnectionState
 * when run as a controller task. Each path forwards it to a single static handler.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class W_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask {
    public final Object a;

    public W_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Each Player.Listener that the listener set dispatches receives the stored attributes.
        MediaControllerImplBase.f1((AudioAttributes) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Here a must be a ConnectionState, which is applied to the controller given by the
        // caller.
        MediaControllerStub.c((ConnectionState) this.a, mediaControllerImplBase);
    }
}
