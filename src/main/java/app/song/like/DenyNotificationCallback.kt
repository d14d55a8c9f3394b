package app.song.like

import app.core.AppPreferences
import app.permission2.PermissionRequester
import app.permission2.PermissionRequesterImpl
import app.settings.AppSettingsNavigator
import app.settings.SettingsNavigator
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

/**
 * Handles the launch-time request. Every callback releases the requester once it has run.
 */
class DenyNotificationCallback(
    private val permissionRequest: PermissionRequesterImpl,
    private val preferenceManager: AppPreferences,
    private val shouldShowRationale: Boolean,
    private val activity: HomeActivity
) : PermissionRequester.PermissionListener {

    override fun onGranted() {
        if (!shouldShowRationale) {
            AppSettingsNavigator(activity).openAppSettings(object : SettingsNavigator.SettingsResultListener {
                override fun onSettingsReturned() {}
            })
        }
        // Granted and denied both set the launch flag, so it records that the prompt was answered.
        preferenceManager.preferences.edit()
            .putBoolean("HAS_DENIED_NOTIFICATION_WHEN_LAUNCH", true)
            .apply()
        permissionRequest.release()
    }

    override fun onDenied() {
        preferenceManager.preferences.edit()
            .putBoolean("HAS_DENIED_NOTIFICATION_WHEN_LAUNCH", true)
            .apply()
        permissionRequest.release()
    }

    /**
     * The rationale path leaves the launch flag unset.
     */
    override fun onShowRationale() {
        permissionRequest.release()
    }
}
