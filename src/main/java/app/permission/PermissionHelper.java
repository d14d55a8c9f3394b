/*
 * Thin static wrappers, each forwarding one platform call: reading a telephony device ID, applying
 * the permission text style to an icon text view, and requesting runtime permissions from an
 * activity or the crop screen.
 */
package app.permission;

import app.ui.anim.IconTextView;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.canhub.cropper.CropImageActivity;
import com.lorvinix.lorvinix.R;

public final class PermissionHelper {
    public static String readDeviceId(TelephonyManager manager) {
        return manager.getDeviceId(0);
    }

    public static void applyTextAppearance(IconTextView textView) {
        textView.setTextAppearance(R.style.TextAppearance_Permission);
    }

    public static void requestActivityPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 0);
    }

    /**
     * Passes request code 2011 rather than the 0 used above; the result callback receives this
     * code back, so the two kinds of request can be told apart.
     */
    public static void requestCropPermissions(CropImageActivity cropActivity, String[] permissions) {
        cropActivity.requestPermissions(permissions, 2011);
    }
}
