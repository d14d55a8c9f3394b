/*
 * Stateless object that either calls prepare() on a PlayerWrapper as a Consumer or passes a
 * Player.Listener to MediaControllerImplBase.C as a ListenerSet event.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PrepareEvent implements ListenerSet.Event, Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).prepare();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.C((Player.Listener) obj);
    }
}
