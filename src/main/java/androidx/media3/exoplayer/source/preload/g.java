/*
 * Guava Predicate that casts each input to DefaultPreloadManager.PreloadStatus and tests it with
 * SourcePreloadControl.c; input of any other type throws ClassCastException.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class g implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object status) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.PreloadStatus) status);
    }
}
