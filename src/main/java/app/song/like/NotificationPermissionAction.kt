/*
 * A no-argument action that asks for the notification permission from HomeActivity. It reads the
 * rationale state first, then passes it and a new requester to DenyNotificationCallback, which
 * releases that requester once the result arrives.
 */
package app.song.like

import android.Manifest
import app.core.AppPreferences
import app.permission2.PermissionRequesterImpl
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import permission.ActivityPermissionChecker

class NotificationPermissionAction(
    private val activity: HomeActivity,
    private val checker: ActivityPermissionChecker,
    private val preferenceManager: AppPreferences
) : () -> Unit {
    override fun invoke() {
        val permissionRequest = PermissionRequesterImpl(activity)
        // This is read before the system dialog appears, so the callback sees the state from
        // before this request.
        val shouldShowRationale =
            checker.shouldShowRationale(listOf(Manifest.permission.POST_NOTIFICATIONS))

        permissionRequest.requestPermissions(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            listener = DenyNotificationCallback(
                permissionRequest,
                preferenceManager,
                shouldShowRationale,
                activity
            )
        )
    }
}
