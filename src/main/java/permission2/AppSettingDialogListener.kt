/*
 * Receives the app-settings dialog outcome: open settings, or dismiss.
 */
package permission2

interface AppSettingDialogListener {
    fun onOpenSettings()
    fun onAppSettingDismiss()

}
