/*
 * Guava Function that casts each input to Track and maps it through Mp4Extractor.a.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

public final class b_2 implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object track) {
        return Mp4Extractor.a((Track) track);
    }
}
