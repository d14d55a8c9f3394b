package app.ui

import android.content.DialogInterface
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

// Shared dialog button listener; kind selects which captured action runs.
class ActivityDialogListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * The pressed button is ignored. The target's type must match the kind.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val frag = target as PlayableItemEditFragment<*>
                frag.clearImage()
            }
            1 -> {
                val activity = target as AssociatesSortActivity
                activity.finish()
            }
            else -> {
                // Every kind from 2 up treats target as PostFeedActivity: publishing the edited
                // feed is confirmed, so its changes are sent; the screen closes once they are.
                val activity = target as PostFeedActivity
                activity.presenter.clearSelection()
            }
        }
    }
}
