/*
 * Guava Predicate that casts each input to String and hands the test to NullFilteringHeadersMap.b.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class i_2 implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object name) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) name);
    }
}
