/*
 * Opens the app's settings page and reports back when the user returns.
 */
package app.settings

interface SettingsNavigator {
    fun openAppSettings(listener: SettingsResultListener)

    interface SettingsResultListener {
        fun onSettingsReturned()
    }
}
