/*
 * Consumer that skips forward on the PlayerWrapper it receives. The mode fixed at construction
 * selects which player call is made.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

public final class N3_2 implements Consumer {
    // Selects the seek that accept() performs.
    public final int a;

    public N3_2(int i) {
        this.a = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((PlayerWrapper) obj).seekToNextMediaItem();
                return;
            default:
                ((Player) ((PlayerWrapper) obj)).seekToNext();
                return;
        }
    }
}
