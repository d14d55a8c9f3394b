/*
 * Two static wrappers: one reads the activity_color resource through the given activity, and the
 * other turns off include-pad on a StaticLayout builder and returns that builder.
 */
package app.compat;

import android.text.StaticLayout;

import androidx.fragment.app.FragmentActivity;
import com.lorvinix.lorvinix.R;

public final class ActivityColorHelper {

    public static int getActivityColor(FragmentActivity context) {
        return context.getColor(R.color.activity_color);
    }

    public static StaticLayout.Builder disableIncludePad(StaticLayout.Builder source) {
        return source.setIncludePad(false);
    }
}
