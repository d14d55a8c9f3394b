/*
 * Guava Function that serializes a MediaItem with toBundleIncludeLocalConfiguration, keeping the
 * local configuration that toBundle() omits.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class MediaItemLocalBundleFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
    }
}
