/*
 * Thin wrappers over platform calls that need a newer API level.
 */
package app.platform.compat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.widget.TextView;

import android.widget.PopupWindow;
import com.lorvinix.lorvinix.R;

public final class AndroidCompat {

    public static int checkReadMediaVideoPermission(Activity activity) {
        // This returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, and the camera
        // check below does the same.
        return activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO");
    }

    public static int checkCameraPermission(Context context) {
        return context.checkSelfPermission("android.permission.CAMERA");
    }

    public static Icon createIconFromBytes(byte[] bytes, int length) {
        // The icon reads bytes from offset 0 up to length, so length must not exceed bytes.length.
        return Icon.createWithData(bytes, 0, length);
    }

    public static void applyTextAppearance(TextView textView) {
        // Style resource id
        textView.setTextAppearance(R.style.TextAppearance_Compat_Body);
    }

    public static void allowOverlapAnchor(PopupWindow actionsView) {
        // With this set, the popup may cover its anchor view instead of being placed beside it.
        actionsView.setOverlapAnchor(true);
    }
}
