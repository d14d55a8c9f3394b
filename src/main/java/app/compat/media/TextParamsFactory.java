/*
 * Returns a new PrecomputedText.Params builder seeded with the given TextPaint, for the caller to
 * configure and build.
 */
package app.compat.media;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsFactory {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
