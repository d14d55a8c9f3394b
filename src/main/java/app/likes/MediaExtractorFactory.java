/*
 * Groups three static string and hash helpers with a media3 extractor factory and an ID3 frame
 * predicate, both of which hand their work to library defaults.
 */
package app.likes;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;

import java.util.Date;
import java.util.Map;

public final class MediaExtractorFactory implements Id3Decoder.FramePredicate, ExtractorsFactory {
    /**
     * Adds i to the date's hash and multiplies the sum by i2, with int overflow wrapping. For a
     * hash of 10, i of 3 and i2 of 31, the result is 403. A null date throws.
     */
    public static int hashCombine(Date date, int i, int i2) {
        return (date.hashCode() + i) * i2;
    }

    /**
     * Appends the decimal form of the long after the prefix, so ("id=", 42) gives "id=42".
     */
    public static String appendLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending; (7, "a", "b") yields
     * a builder holding "a7b".
     */
    public static StringBuilder buildLongString(long j, String str, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Every call returns the array made by Ac3Extractor's factory, which holds an
        // Ac3Extractor.
        return Ac3Extractor.FACTORY.createExtractors();
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // NO_FRAMES_PREDICATE returns false for every frame, so the ID3 decoder keeps no frames.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(i, i2, i3, i4, i5);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        // This and the remaining overrides pass straight through to the ExtractorsFactory
        // defaults.
        return ExtractorsFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(z);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
