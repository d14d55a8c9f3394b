/*
 * Packs two objects and an integer selector into a Runnable, so a call chosen now can be handed to
 * anything that accepts a Runnable and performed later.
 */
package androidx.media3.common.audio;

import android.content.Context;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

// Runs one of several two-argument callbacks, selected by the kind passed in.
public final class b_2 implements Runnable {
    /**
     * Selector read by run: 0 and 1 pick the first two branches, and any other value falls through
     * to the default branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Argument order differs from field order: first goes to b, second to c, and kind to a.
     */
    public b_2(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // The casts happen only here, so a pair of objects that does not match the chosen kind
        // fails with ClassCastException when run executes, not at construction.
        switch (this.a) {
            case 0:
                AudioManagerCompat.a((Context) this.b, (ConditionVariable) this.c);
                return;
            case 1:
                Util.b((SettableFuture) this.b, (ListenableFuture) this.c);
                return;
            default:
                YouTubePlayerBridge.e((YouTubePlayerBridge) this.b, (PlayerConstants.PlayerError) this.c);
                return;
        }
    }
}
