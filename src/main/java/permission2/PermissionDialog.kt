/*
 * Shows three permission dialogs, each reporting its outcome to its own listener.
 */
package permission2

interface PermissionDialog {
    fun showExplanationDialog(listener: ExplanationDialogListener)
    fun showRationaleDialog(listener: RationaleDialogListener)
    fun showAppSettingDialog(listener: AppSettingDialogListener)
}
