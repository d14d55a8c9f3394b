/*
 * A media3 extractor factory whose createExtractors yields only FLV extractors. It is also a
 * notification id provider that gives every media session the provider's default id. The remaining
 * ExtractorsFactory methods fall through to the interface defaults. The static helpers for
 * unsigned long comparison, string joining and Base64 appending keep no state.
 */
package app.media.flv;

import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Factory for {@link FlvExtractor} instances. */
public final class FlvExtractorFactory implements DefaultMediaNotificationProvider.NotificationIdProvider, ExtractorsFactory {

    public static int compareUnsigned(long l, long l2) {
        // Flipping the sign bit maps unsigned order onto signed order. For -1 versus 1, -1 becomes
        // Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so the result is positive: -1 is the
        // largest unsigned value.
        return Long.compare(l ^ (-9223372036854775808L), l2 ^ (-9223372036854775808L));
    }

    /**
     * The fragment is appended through String.valueOf, so a null fragment appears as "null".
     */
    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str)
                .append(fragment)
                .append(str2)
                .toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Changes the given builder and returns its whole content, not just first and second.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first)
                .append(second)
                .toString();
    }

    /**
     * Encodes the UTF-8 bytes with the given android Base64 flags, such as NO_WRAP to omit line
     * breaks. temp keeps any earlier content, so target receives all of temp, not just the encoded
     * part.
     */
    public static void appendBase64Encoded(String data, int flags, StringBuilder temp, StringBuffer target) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        temp.append(Base64.encodeToString(bytes, flags));
        target.append(temp.toString());
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns new extractors from the FLV factory.
        return FlvExtractor.FACTORY.createExtractors();
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int flags) {
        return ExtractorsFactory.super.experimentalSetCodecsToParseWithinGopSampleDependencies(flags);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(
            boolean textTrackTranscodingEnabled) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled);
    }

    /**
     * Every session gets the provider's default notification id.
     */
    @Override
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID;
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(
            SubtitleParser.Factory subtitleParserFactory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(subtitleParserFactory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface default falls back to createExtractors(), so the uri and headers are
        // ignored.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
