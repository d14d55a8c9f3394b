/*
 * Static wrappers for StaticLayout line spacing, a TextView's default text appearance and
 * PopupWindow anchor overlap.
 */
package app.compat;

import android.text.StaticLayout;
import android.widget.TextView;

import android.widget.PopupWindow;
import com.lorvinix.lorvinix.R;

public final class ViewStyleHelper {

    public static StaticLayout.Builder applyLineSpacing(StaticLayout.Builder source) {
        // Zero extra spacing and a multiplier of 1.0 keep the font's own line height.
        return source.setLineSpacing(0.0F, 1.0F);
    }

    public static void applyTextAppearance(TextView view) {
        view.setTextAppearance(R.style.TextAppearance_View_Default);
    }

    public static void enableOverlapAnchor(PopupWindow preview) {
        preview.setOverlapAnchor(true);
    }
}
