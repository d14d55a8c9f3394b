/*
 * Runnable holding five untyped arguments and a variant, cast in run() to the parameters of one of
 * two static methods. Variant 0 feeds MediaLibraryServiceLegacyStub.q a stub, AtomicReference,
 * ControllerInfo, LibraryParams and ConditionVariable; any other value feeds
 * MediaNotificationManager.e a manager, session, string, Bundle and controller.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;

import java.util.concurrent.atomic.AtomicReference;

public final class MultiArgRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Position matters: each argument is cast to a different type per variant, so a mismatch
     * throws ClassCastException in run().
     */
    public MultiArgRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                MediaLibraryServiceLegacyStub.q((MediaLibraryServiceLegacyStub) this.first, (AtomicReference) this.second, (MediaSession.ControllerInfo) this.third, (MediaLibraryService.LibraryParams) this.fourth, (ConditionVariable) this.fifth);
                return;
            default:
                MediaNotificationManager.e((MediaNotificationManager) this.first, (MediaSession) this.second, (String) this.third, (Bundle) this.fourth, (MediaController) this.fifth);
                return;
        }
    }
}
