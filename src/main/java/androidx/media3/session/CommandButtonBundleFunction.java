/*
 * Guava Function that converts a CommandButton into its Bundle form via toBundle().
 */
package androidx.media3.session;

import com.google.common.base.Function;

public final class CommandButtonBundleFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((CommandButton) obj).toBundle();
    }
}
