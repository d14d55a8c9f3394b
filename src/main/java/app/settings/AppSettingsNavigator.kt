/*
 * Opens this app's system details page in Settings and tells a listener when the user comes back.
 * The launcher is registered directly on the activity's result registry at construction, so it is
 * not tied to a lifecycle and unregisters itself after the first result. openAppSettings stores
 * the listener before launching, because the callback reads it.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class AppSettingsNavigator(
    context: ComponentActivity
) : SettingsNavigator {
    val activity: ComponentActivity = context
    lateinit var listener: SettingsNavigator.SettingsResultListener

    /**
     * The key includes this instance's hashCode, so two navigators on one activity register under
     * different keys.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> = context.activityResultRegistry.register(
        "navigator_${hashCode()}",
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        listener.onSettingsReturned()
        settingsLauncher.unregister()
    }

    override fun openAppSettings(listener: SettingsNavigator.SettingsResultListener) {
        this.listener = listener

        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package" scheme with this app's package name picks which app's details page
            // Settings opens.
            data = Uri.fromParts("package", activity.packageName, null)
        }

        settingsLauncher.launch(intent)
    }
}
