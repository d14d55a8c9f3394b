package app.compat;

import android.text.StaticLayout;

import androidx.fragment.app.FragmentActivity;

public final class ActivityColorHelper {

    public static int getActivityColor(FragmentActivity context) {
        // The color is resolved against the activity's current theme.
        return context.getColor(2131100644);
    }

    public static StaticLayout.Builder disableIncludePad(StaticLayout.Builder source) {
        // No extra padding is added above the first line or below the last.
        return source.setIncludePad(false);
    }
}
