/*
 * Handles clicks in three ways chosen by kind. Kind 0 reports the selected item and the full list
 * to the adapter's listener. Kind 1 shares through the system share sheet and then closes the
 * share dialog. Other kinds show a recommended item along with its list. Owner, payload and extra
 * are cast per kind.
 */
package app.playable.list

import android.app.Activity
import android.view.View
import app.adapter.ItemListController
import app.support.ExportHandler
import app.support.ExportTarget
import app.ui.anim.ShareBottomSheetDialog
import com.lorvinix.lorvinix.model.domain.PlayableItem

internal class ItemClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any,
    private val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as PlayableItemAdapter
                adapter.listener.onPlayableItemsSelect(payload as PlayableItem, extra as List<PlayableItem>)
            }
            1 -> {
                val gateway = owner as ExportHandler
                // The dialog is dismissed only after handle returns; if handle throws, the dialog
                // stays open.
                gateway.handle(payload as Activity, ExportTarget.SystemShare)
                (extra as ShareBottomSheetDialog).dismiss()
            }
            else -> {
                val host = owner as ItemListController.ItemListConfig
                host.listener.showRecommendedItem(payload as PlayableItem, extra as ArrayList<PlayableItem>)
            }
        }
    }
}
