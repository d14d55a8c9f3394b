/*
 * Handles the result of a notification permission request made from HomeActivity, setting a launch
 * flag in the preferences on either kind of refusal. It also opens the app settings screen when
 * the request is denied and no rationale was expected. Each of the three outcomes releases the
 * requester it was given.
 */
package app.song.like

import app.core.AppPreferences
import app.permission2.PermissionRequester
import app.permission2.PermissionRequesterImpl
import app.settings.AppSettingsNavigator
import app.settings.SettingsNavigator
import com.lorvinix.lorvinix.view.activity.home.HomeActivity

class DenyNotificationCallback(
    private val permissionRequest: PermissionRequesterImpl,
    private val preferenceManager: AppPreferences,
    private val shouldShowRationale: Boolean,
    private val activity: HomeActivity
) : PermissionRequester.PermissionListener {

    override fun onDenied() {
        // The rationale value was read before the request was made and is not read again here.
        if (!shouldShowRationale) {
            AppSettingsNavigator(activity).openAppSettings(object : SettingsNavigator.SettingsResultListener {
                // Nothing runs on return from settings, so the permission is not checked again and
                // no flag is changed.
                override fun onSettingsReturned() {}
            })
        }
        // Both denials set the launch flag, so it records that the prompt was refused.
        preferenceManager.preferences.edit()
            .putBoolean("HAS_DENIED_NOTIFICATION_WHEN_LAUNCH", true)
            .apply()
        permissionRequest.release()
    }

    override fun onShowRationale() {
        preferenceManager.preferences.edit()
            .putBoolean("HAS_DENIED_NOTIFICATION_WHEN_LAUNCH", true)
            .apply()
        permissionRequest.release()
    }

    /**
     * A grant leaves the launch flag unset.
     */
    override fun onGranted() {
        permissionRequest.release()
    }
}
