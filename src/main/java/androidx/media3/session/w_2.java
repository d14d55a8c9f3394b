/*
 * Defers one static call in a Runnable: the constructor stores a selector and two argument
 * objects, and run() casts both arguments to the types the chosen target takes and passes them on.
 */
package androidx.media3.session;

import android.os.ResultReceiver;

import com.google.common.util.concurrent.ListenableFuture;

public final class w_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        // Selectors 0 and 1 pick the first two targets, and every other value takes the default
        // branch.
        switch (this.a) {
            case 0:
                MediaControllerHolder.b((MediaControllerHolder) this.b, (MediaController) this.c);
                return;
            case 1:
                MediaSessionImpl.K((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
                return;
            default:
                MediaSessionLegacyStub.A((ListenableFuture) this.b, (ResultReceiver) this.c);
                return;
        }
    }

    public w_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
