/*
 * Listener-set event that holds a controller and an int value and delivers them, together with
 * each Player.Listener, to one of two handlers chosen by the kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class N_2 implements ListenerSet.Event {
    // Selects the action that invoke() performs.
    public final int a;
    public final MediaControllerImplBase b;
    /**
     * Passed unchanged to whichever handler runs. The constructor takes it before the kind, so
     * swapping those two ints compiles but selects the wrong branch.
     */
    public final int c;

    public N_2(MediaControllerImplBase mediaControllerImplBase, int value, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
        this.c = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.l1(this.b, this.c, (Player.Listener) obj);
                return;
            // Any kind other than 0 reaches this handler.
            default:
                MediaControllerImplBase.f(this.b, this.c, (Player.Listener) obj);
                return;
        }
    }
}
