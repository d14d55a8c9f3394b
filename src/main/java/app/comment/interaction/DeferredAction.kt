package app.comment.interaction

import android.widget.PopupMenu
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.model.domain.getTextResId

/**
 * Dispatches on kind. Owner and argument are cast to the types each branch expects, so a
 * mismatched pair throws ClassCastException only when invoked. Any kind other than 0 returns null.
 */
class DeferredAction(
    val owner: Any?,
    val argument: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = owner as InteractionAdapter.HeaderViewHolder
                val listener = argument as InteractionAdapter.Listener
                val menu = PopupMenu(holder.itemView.context, holder.statusButton, 8388615)
                // One menu entry per status; item id and order are the status ordinal.
                for (status in LordeRioApplicationStatus.entries) {
                    menu.menu.add(
                        0, status.ordinal, status.ordinal,
                        holder.itemView.context.getString(status.getTextResId())
                    )
                }
                menu.setOnMenuItemClickListener(LordeRioStatusMenuListener(listener))
                // The menu is returned without being shown, so the caller decides when to display
                // it.
                menu
            }
            // No other kind runs anything.
            else -> null
        }
    }
}
