/*
 * Routes a button click to one of two actions chosen by kind, casting the three Any arguments to
 * the types that action needs. Kind 0 forwards a playable item's cover click to the adapter's
 * listener; any other kind runs the More Options export and closes the share sheet.
 */
package app.playable.list

import android.app.Activity
import android.view.View
import app.ui.anim.ShareBottomSheetDialog
import app.support.ExportHandler
import app.support.ExportTarget
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Click listener shared by several screens; [kind] selects which action runs.
 */
class ActionClickListener(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    private val third: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts are only checked at click time: arguments that don't match kind throw
        // ClassCastException then, not at construction.
        when (kind) {
            0 -> {
                val adapter = first as PlayableListAdapter
                val item = second as PlayableItem
                val playableItemViewHolder = third as PlayableListAdapter.PlayableItemViewHolder
                adapter.listener.onItemImageClick(item, playableItemViewHolder.binding.song.cover)
            }
            else -> {
                val exportHandler = first as ExportHandler
                val activity = second as Activity
                val dialog = third as ShareBottomSheetDialog
                exportHandler.handle(activity, ExportTarget.MoreOptions)
                dialog.dismiss()
            }
        }
    }
}
