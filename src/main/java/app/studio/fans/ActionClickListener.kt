package app.studio.fans

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment

// Dialog click listener shared by several screens; kind selects the action.
class ActionClickListener(
    private val host: BaseNavigationFragment,
    private val payload: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * which is ignored. kind 0 needs a StudioApplicationDetailFragment host and a String id, or the
     * casts throw ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> { // Approve the application with the given id
                (host as StudioApplicationDetailFragment).presenter.approveApplication(payload as String)
            }
        }
    }
}
