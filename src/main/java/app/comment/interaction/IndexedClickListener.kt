/*
 * Routes a view click on kind: kind 0 passes an audition event id to a string callback, kind 2
 * sends a message, and every other kind joins a giveaway.
 */
package app.comment.interaction

import android.view.View
import app.account.TimetablesFlow
import app.giveaway.GiveawayAdapter
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway

class IndexedClickListener(
    val owner: Any?,
    val disposable: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Position and extra are ignored; this constructor always builds kind 2.
     */
    constructor(
        owner: TimetablesFlow,
        position: Int,
        message: String?,
        extra: Int
    ) : this(owner, message, 2)

    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as (String) -> Unit).invoke((disposable as AuditionEvent).id)
            // messageListener must be set before a click reaches this branch.
            2 -> (owner as TimetablesFlow).messageListener!!.onMessage(disposable as String?)
            else -> (owner as GiveawayAdapter.GiveawayClickListener).onJoin((disposable as Giveaway).id)
        }
    }
}
