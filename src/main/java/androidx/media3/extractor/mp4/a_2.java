/*
 * Guava Function whose mapping depends on kind: 0 treats the stored object as a
 * FragmentedMp4Extractor and maps a Track through its modifyTrack, and any other kind treats it as
 * a ValueGraph and maps an EndpointPair through AbstractValueGraph.e.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

// Applies one of several transforms, selected by the kind passed in.
public final class a_2 implements Function {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ((FragmentedMp4Extractor) this.b).modifyTrack((Track) input);
            default:
                return AbstractValueGraph.e((ValueGraph) this.b, (EndpointPair) input);
        }
    }
}
