/*
 * Adapts a map-entry test from DefaultHttpDataSource.NullFilteringHeadersMap into a Guava
 * Predicate; input that is not a Map.Entry fails the cast.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class h implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object entry) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) entry);
    }
}
