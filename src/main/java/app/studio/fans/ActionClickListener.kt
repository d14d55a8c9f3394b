package app.studio.fans

import android.content.DialogInterface
import app.account.ui.BaseNavigationFragment
import app.fragment.support.StudioInteractionFragment
import com.lorvinix.lorvinix.model.domain.Comment

// Dialog click listener shared by several screens; kind selects the action.
class ActionClickListener(
    private val host: BaseNavigationFragment,
    private val payload: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * which is ignored. kind 0 needs a StudioApplicationDetailFragment host and a String id. Any
     * other kind needs a StudioInteractionFragment host and a Comment, or the casts throw
     * ClassCastException.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> { // Approve the application with the given id
                (host as StudioApplicationDetailFragment).presenter.approveApplication(payload as String)
            }
            else -> { // Delete the given comment
                (host as StudioInteractionFragment).presenter.delete(payload as Comment)
            }
        }
    }
}
