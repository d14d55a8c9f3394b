/*
 * Serves both as a Consumer of ListenableFuture and as a ListenerSet event. The untyped target is
 * read as a ControllerInfo in accept and as a MediaControllerImplBase in invoke, so an instance
 * fits only the path it was built for; the other path throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

public final class ControllerFutureEvent implements ListenerSet.Event, Consumer {
    public final Object target;
    public final int number;

    /**
     * The number is passed unchanged to whichever call runs.
     */
    public ControllerFutureEvent(Object target, int number) {
        this.target = target;
        this.number = number;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int number = this.number;
        ListenableFuture listenableFuture = (ListenableFuture) obj;
        MediaSessionStub.i((MediaSession.ControllerInfo) this.target, number, listenableFuture);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int number = this.number;
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplBase.r((MediaControllerImplBase) this.target, number, listener);
    }
}
