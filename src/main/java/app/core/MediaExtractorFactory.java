/*
 * Fills two media3 factory roles in one object. HLS chunk extraction goes to
 * MediaParserHlsMediaChunkExtractor.FACTORY, and the plain createExtractors yields what
 * AmrExtractor.FACTORY makes. HlsExtractorFactory and ExtractorsFactory declare some of the same
 * default methods, so each such method must be overridden here to pick which default runs. Where
 * both interfaces configure the same setting, both defaults run and this instance is returned. The
 * static helpers for Rx error handling, index arithmetic and string building keep no state.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import app.lifecycle.DoOnErrorSingleTransformer;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Extractor factory for {@link AmrExtractor} and HLS chunks. */
public final class MediaExtractorFactory
            implements HlsExtractorFactory, ExtractorsFactory {
    /**
     * Computes (a - b) * c + d; (5, 2, 4, 1) gives 13. Ints wrap silently on overflow.
     */
    public static int computeIndex(int a, int b, int c, int d) {
        return (a - b) * c + d;
    }

    /**
     * Wraps with DoOnErrorSingleTransformer and returns the new Single; nothing runs until it is
     * subscribed.
     */
    public static Single composeSingle(Single single) {
        return single.compose(new DoOnErrorSingleTransformer());
    }

    /**
     * Transformer form of {@link #composeSingle(Single)} for compose(...): the error is printed and
     * still reaches the subscriber.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<T, T> composeSingle() {
        return upstream -> (Single<T>) composeSingle((Single) upstream);
    }

    /**
     * Static form of {@code Single.withErrorHandling()}: logs a failed call; the error still
     * reaches the subscriber.
     */
    public static <T> Single<T> applyErrorHandling(Single<T> single) {
        return SingleTransformsKt.withErrorHandling(single);
    }

    /**
     * The char is boxed to a Character before fn receives it; an index outside the sequence throws
     * IndexOutOfBoundsException.
     */
    public static Object charAtInvoke(CharSequence cs, int i, Function1 fn) {
        char c = cs.charAt(i);
        return fn.invoke(c);
    }

    /**
     * ("v", 1, ".", 2) gives "v1.2".
     */
    public static String formatTwoParts(String prefix, int part1, String separator, int part2) {
        return new StringBuilder(prefix)
                .append(part1)
                .append(separator)
                .append(part2)
                .toString();
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(
            Uri uri,
            Format chunkFormat,
            List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster,
            Map<String, List<String>> responseHeaders,
            ExtractorInput sniffingExtractorInput,
            PlayerId playerId) throws IOException {
        // Every argument is passed through unchanged; this class adds no format choice of its own
        // for HLS chunks.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, chunkFormat, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array from the AMR factory.
        return AmrExtractor.FACTORY.createExtractors();
    }

    /**
     * Methods that HlsExtractorFactory and ExtractorsFactory both declare return this class, a
     * subtype of both interfaces.
     */
    @Override
    public HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(
            boolean parseSubtitlesDuringExtraction) {
        // Only the HLS default runs for this setting.
        return HlsExtractorFactory.super.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(
            boolean textTrackTranscodingEnabled) {
        // Only the ExtractorsFactory default runs for this setting.
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled);
    }

    @Override
    public Format getOutputTextFormat(Format sourceFormat) {
        return HlsExtractorFactory.super.getOutputTextFormat(sourceFormat);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface default falls back to createExtractors(), so the uri and headers do not
        // change which extractors come back.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    @Override
    public MediaExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int flags) {
        HlsExtractorFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(flags);
        // Both defaults run so the flags reach each interface's handling. Returning this satisfies
        // both declared return types.
        ExtractorsFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(flags);
        return this;
    }

    @Override
    public MediaExtractorFactory setSubtitleParserFactory(
            SubtitleParser.Factory subtitleParserFactory) {
        HlsExtractorFactory.super.setSubtitleParserFactory(subtitleParserFactory);
        // Same pattern as the codec flags: both defaults get the parser factory.
        ExtractorsFactory.super.setSubtitleParserFactory(subtitleParserFactory);
        return this;
    }
}
