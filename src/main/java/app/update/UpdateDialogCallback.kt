/*
 * Parses the update log body into InAppUpdateInfo and shows its message in a confirm/cancel alert
 * dialog.
 */
package app.update

import androidx.appcompat.app.AlertDialog
import com.lorvinix.lorvinix.R

class UpdateDialogCallback(val prompter: UpdatePrompter) : ResponseListener<InAppUpdateInfo> {

    override fun parse(body: String): InAppUpdateInfo {
        // Parsing uses the application context, while the dialog below uses prompter.context
        // directly.
        return InAppUpdateInfo(prompter.context.applicationContext, body)
    }

    override fun deliver(response: InAppUpdateInfo) {
        val message = response.message
        // The confirm listener receives this callback and the parsed info.
        AlertDialog.Builder(prompter.context)
            .setMessage(message)
            .setTitle(R.string.in_app_update_info)
            .setPositiveButton(R.string.in_app_update_info_confirm, UriFetchCoroutine(this, response))
            .setNegativeButton(R.string.cancel, DialogClickListener(0))
            .show()
    }
}
