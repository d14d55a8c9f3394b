/*
 * Two static wrappers: one checks the read-external-storage permission on an activity, and the
 * other fetches the UserManager system service, which it returns as a plain Object.
 */
package app.compat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.UserManager;

public final class UserStorageApi {

    public static int checkReadExternalStoragePermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static Object getUserManagerService(Context context) {
        return context.getSystemService(UserManager.class);
    }
}
