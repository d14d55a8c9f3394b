/*
 * A media3 ExtractorsFactory whose createExtractors yields only TsExtractor instances from
 * TsExtractor.FACTORY. Its configuration methods defer to the interface defaults. The static
 * helpers build strings or pass an error to an IUiListener, and none of them keeps state.
 */
package app.media.ts;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Map;

/**
 * Factory for {@link TsExtractor}.
 */
public final class TsExtractorFactory implements ExtractorsFactory {

    /**
     * A null value is appended as "null": ("a", null) gives "anull".
     */
    public static String concat(String prefix, String value) {
        return new StringBuilder(prefix)
                .append(value)
                .toString();
    }

    /**
     * (3, "x", ",") builds "x3,". The builder is returned unbuilt so more can follow.
     */
    public static StringBuilder appendIntToBuilder(int value, String prefix, String separator) {
        return new StringBuilder(prefix)
                .append(value)
                .append(separator);
    }

    public static void sendUiError(int code, String ret, String errorMsg, IUiListener listener) {
        // Packs the three values into one UiError and calls onError directly, on the calling
        // thread.
        listener.onError(new UiError(code, ret, errorMsg));
    }

    public static void appendAll(StringBuilder builder, Boolean flag, String separator, Integer number, String suffix) {
        // Null Boolean or Integer values are appended as "null" rather than throwing.
        builder.append(flag).append(separator).append(number).append(suffix);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns new TS extractors.
        return TsExtractor.FACTORY.createExtractors();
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

    @Override
    public ExtractorsFactory setSubtitleParserFactory(
            SubtitleParser.Factory subtitleParserFactory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(subtitleParserFactory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The interface default falls back to createExtractors(), so the uri and headers don't
        // change the result.
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
