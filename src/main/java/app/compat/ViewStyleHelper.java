package app.compat;

import android.text.StaticLayout;
import android.widget.TextView;

import com.giphy.sdk.ui.views.GPHMediaPreview;

public final class ViewStyleHelper {

    public static StaticLayout.Builder applyLineSpacing(StaticLayout.Builder source) {
        // No added spacing and a multiplier of 1.0 keep the font's natural line height.
        return source.setLineSpacing(0.0F, 1.0F);
    }

    public static void applyTextAppearance(TextView view) {
        view.setTextAppearance(2131951919);
    }

    public static void enableOverlapAnchor(GPHMediaPreview preview) {
        preview.setOverlapAnchor(true);
    }
}
