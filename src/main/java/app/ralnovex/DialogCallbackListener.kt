/*
 * Routes a dialog button press by the kind number given at construction. Kind 0 applies a fresh
 * VenueFilter to a venue search fragment, 1 opens a support ticket, and 2 clears the poll on a
 * post feed activity. Any other kind calls target as a no-argument function, and does nothing when
 * target is null.
 */
package app.ralnovex

import app.core.VenueFilter
import android.content.DialogInterface
import app.support.AppHelper
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class DialogCallbackListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val t = target as VenueActivitySearchFragment
                // Drops every filter: the search runs again with the default one.
                t.presenter.applyFilter(VenueFilter())
            }
            1 -> {
                AppHelper.openSupportTicket()
            }
            2 -> {
                val t = target as PostFeedActivity
                t.clearPoll()
            }
            else -> (target as (() -> Unit)?)?.invoke()
        }
    }
}
