package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Answers runtime-permission questions for one activity: whether permissions are granted and
 * whether the system advises explaining them before asking again.
 */
class ActivityPermissionChecker(private val activity: Activity) {

    /** True when every permission of [permissions] is granted (an empty list counts as granted). */
    fun hasAllPermissions(permissions: List<String>): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /** True when the rationale should be shown for at least one of [permissions]. */
    fun shouldShowRationale(permissions: List<String>): Boolean =
        permissions.any { shouldShowRequestPermissionRationale(it) }

    /** True when the user denied [permission] before without choosing "don't ask again". */
    fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
