/*
 * Positive button of the block dialog: when pressed, it asks the presenter to remove the given
 * user from the given block list.
 */
package app.studio.fans

import android.content.DialogInterface

class BlockConfirmListener(
    private val fragment: StudioApplicationDetailFragment,
    private val blockListId: String,
    private val blockUserId: String,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.removeFromBlockList(blockListId, blockUserId)
    }
}
