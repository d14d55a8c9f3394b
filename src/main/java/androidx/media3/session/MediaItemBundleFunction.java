/*
 * Guava Function that serializes a MediaItem with toBundle(), the form that leaves out the item's
 * local configuration.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class MediaItemBundleFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((MediaItem) obj).toBundle();
    }
}
