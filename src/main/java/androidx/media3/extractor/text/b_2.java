/*
 * Helpers around SubtitleParser.parse: one parses a whole array with the caller's options, one
 * collects cues into a Subtitle, and one does nothing.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public final class b_2 {
    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> consumer) {
        // Covers the whole array from offset 0 for data.length bytes, so a 10-byte array is parsed
        // as bytes 0 through 9.
        subtitleParser.parse(data, 0, data.length, outputOptions, consumer);
    }

    public static void c(SubtitleParser subtitleParser) {
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        // Cues reach the consumer in delivery order and are added to this builder;
        // OutputOptions.ALL asks for every cue. The list is built only after parse returns, so it
        // holds just the cues delivered by then, wrapped in a CuesWithTimingSubtitle.
        final ImmutableList.Builder builder = ImmutableList.builder();
        subtitleParser.parse(data, offset, length, SubtitleParser.OutputOptions.ALL, new Consumer() {
            @Override // androidx.media3.common.util.Consumer
            public final void accept(Object cues) {
                builder.add((CuesWithTiming) cues);
            }
        });
        return new CuesWithTimingSubtitle(builder.build());
    }
}
