package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Acts on a PlayerWrapper; 0 seeks to the previous position, and any other value delegates to
 * MediaSessionStub.M.
 */
public final class R3_2 implements Consumer {
    // Selects the action that accept() performs.
    public final int a;

    public R3_2(int i) {
        this.a = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                ((PlayerWrapper) obj).seekToPrevious();
                return;
            default:
                MediaSessionStub.M((PlayerWrapper) obj);
                return;
        }
    }
}
