/*
 * Guava Predicate that casts its input to String and defers to k_2.a.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class j implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object name) {
        return k_2.a((String) name);
    }
}
