/*
 * Shows update dialogs for the alert lists handed to its listener: suggested updates and forced
 * updates both reach showUpdateDialog, differing only in alert type. On onCleared, and only when
 * config.isCNVersion holds, it instead fetches the update log on a new thread and shows it through
 * UpdateDialogCallback. showUpdateDialog derives the dialog version from the highest version
 * string and builds the message from all entries, highest version first.
 */
package app.update

import android.content.Context
import app.update2.AppUpdateAlert

class UpdatePrompter(val context: Context, val config: AppConfig) {

    val listener: ResultCallback<AppUpdateAlert> = object : ResultCallback<AppUpdateAlert> {

        override fun onItemsLoaded(suggestionUpdateList: ArrayList<AppUpdateAlert>) {
            showUpdateDialog(UpdateAlertType.UPDATE, suggestionUpdateList)
        }

        override fun onItemsUpdated(forceUpdateList: ArrayList<AppUpdateAlert>) {
            showUpdateDialog(UpdateAlertType.FORCE_UPDATE, forceUpdateList)
        }

        override fun onCleared() {
            if (config.isCNVersion) {
                val callback = UpdateDialogCallback(this@UpdatePrompter)
                val url = config.appUpdateLogFile
                val request = JsonRequest()
                request.url = url
                request.listener = callback
                // Every request field is set before start, since the request is then handled on
                // the new thread.
                JsonRequestThread(request).start()
            }
        }
    }

    fun showUpdateDialog(alertType: UpdateAlertType, list: ArrayList<AppUpdateAlert>) {
        // The list must not be empty: maxOf throws NoSuchElementException on an empty list.
        val version = list.maxOf { it.version.orEmpty() }
        // Each entry adds its content, a " " line and its tracking URL, with one more " " line
        // before every entry after the first; two entries give content1, " ", url1, " ", content2,
        // " ", url2.
        val msg = buildString {
            list
                .sortedWith(ItemComparator())
                .forEachIndexed { index, item ->
                    if (index != 0) {
                        // blank line between entries
                        appendLine(" ")
                    }

                    appendLine(item.alertContent)
                    appendLine(" ")
                    appendLine(item.trackingUrl)
                }
        }
        val dialog = UpdateDialog.Builder(context, alertType, UpdateAction(this)).apply {
            this.version = version
            message = msg
            // Image fields are set only for a one-entry list; otherwise they keep the builder's
            // defaults.
            if (list.size == 1) {
                val item = list.first()
                imageUrl = item.image
                imageWidth = item.width
                imageHeight = item.height
            }
        }.let(::UpdateDialog)
        dialog.dialog.show()
    }
}
