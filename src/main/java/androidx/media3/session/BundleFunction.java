/*
 * Guava Function that hands each Bundle input, together with a fixed number, to one of two static
 * converters and returns what that converter returns.
 */
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.base.Function;

public final class BundleFunction implements Function {
    // Picks which call apply() makes.
    public final int variant;
    public final int number;

    public BundleFunction(int number, int variant) {
        this.variant = variant;
        this.number = number;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Variant 0 selects ConnectionState.c; every other value, including negatives, falls
        // through to the default branch.
        switch (this.variant) {
            case 0:
                return ConnectionState.c(this.number, (Bundle) obj);
            default:
                return MediaControllerStub.q(this.number, (Bundle) obj);
        }
    }
}
