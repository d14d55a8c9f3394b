/*
 * Builds and shows AlertDialogs from three wording objects, one per kind of dialog, and turns
 * their button presses and cancellation into listener callbacks. Each show method makes a fresh
 * builder from the stored context, skips the title when its wording title is -1, and calls show at
 * once, so every call puts a new dialog on screen.
 */
package permission2

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * As a data class, equality and copy cover the context and all three wordings; any wording left
 * out falls back to its default resource ids.
 */
data class PermissionDialogImpl(

    val context: Context,
    val explanationDialogWording: ExplanationDialogWording = ExplanationDialogWording(),
    val rationaleDialogWording: RationaleDialogWording = RationaleDialogWording(),
    val appSettingDialogWording: AppSettingDialogWording = AppSettingDialogWording()
) :PermissionDialog{
    override fun showExplanationDialog(listener: ExplanationDialogListener) {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            // With the default title of -1 no setTitle call is made, so the dialog has no title.
            if (explanationDialogWording.title != -1) {
                setTitle(explanationDialogWording.title)
            }
            setMessage(explanationDialogWording.message)
                .setPositiveButton(explanationDialogWording.positiveButton) { _, _ ->
                    listener.onConfirm()
                }
                .setNegativeButton(explanationDialogWording.negativeButton) { _, _ ->
                    listener.onDismiss()
                }
                .setOnCancelListener {
                    // Cancelling, such as by pressing back, is reported as onDismiss, just like
                    // the negative button.
                    listener.onDismiss()
                }
                .show()

        }
    }

    /**
     * Same shape as showExplanationDialog, but it reads rationaleDialogWording and calls the
     * onRationale callbacks.
     */
    override fun showRationaleDialog(listener: RationaleDialogListener) {
        val build = AlertDialog.Builder(context)
        build.apply {

            if (rationaleDialogWording.title != -1) {
                setTitle(rationaleDialogWording.title)
            }

            setMessage(rationaleDialogWording.message)
                .setPositiveButton(rationaleDialogWording.positiveButton) { _, _ ->
                    listener.onRationaleConfirm()
                }
                .setNegativeButton(rationaleDialogWording.negativeButton) { _, _ ->
                    listener.onRationaleDismiss()
                }
                .setOnCancelListener {
                    // Cancelling reports onRationaleDismiss, same as the negative button.
                    listener.onRationaleDismiss()
                }
                .show()

        }
    }

    /**
     * Same shape again with appSettingDialogWording; the positive button only reports
     * onOpenSettings, so opening the settings screen is left to the listener.
     */
    override fun showAppSettingDialog(listener: AppSettingDialogListener) {
        val build = AlertDialog.Builder(context)
        build.apply {

            if (appSettingDialogWording.title != -1) {
                setTitle(appSettingDialogWording.title)
            }

            setMessage(appSettingDialogWording.message)
                .setPositiveButton(appSettingDialogWording.positiveButton) { _, _ ->
                    listener.onOpenSettings()
                }
                .setNegativeButton(appSettingDialogWording.negativeButton) { _, _ ->
                    listener.onAppSettingDismiss()
                }
                .setOnCancelListener {
                    // Cancelling reports onAppSettingDismiss, same as the negative button.
                    listener.onAppSettingDismiss()
                }
                .show()


        }

    }
}
