/*
 * Static helpers over ExtractorsFactory: three configuration-style methods return the factory they
 * receive without changing it, one builds extractors while ignoring the uri and headers, and one
 * returns an empty extractor array.
 */
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

public final class c {
    @CanIgnoreReturnValue
    public static ExtractorsFactory b(ExtractorsFactory extractorsFactory, int value) {
        return extractorsFactory;
    }

    @Deprecated
    @CanIgnoreReturnValue
    public static ExtractorsFactory c(ExtractorsFactory extractorsFactory, boolean enabled) {
        return extractorsFactory;
    }

    public static ExtractorsFactory d(ExtractorsFactory extractorsFactory, SubtitleParser.Factory subtitleParserFactory) {
        return extractorsFactory;
    }

    /**
     * uri and responseHeaders are not used, so the result is exactly what createExtractors()
     * returns.
     */
    public static Extractor[] a(ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] e() {
        return new Extractor[0];
    }
}
