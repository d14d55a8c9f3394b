package app.comment.interaction

import android.widget.PopupMenu
import app.core.DeepLinkRouter
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.model.domain.getTextResId

/**
 * Dispatches on kind. Owner and argument are cast to the types each branch expects, so a
 * mismatched pair throws ClassCastException only when invoked. Any kind other than 0 or 1 returns
 * null.
 */
class DeferredAction(
    val owner: Any?,
    val argument: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = owner as FailureHandler.LordeRioViewHolder
                val listener = argument as FailureHandler.LordeRioApplicationListener
                val menu = PopupMenu(holder.itemView.context, holder.binding.statusButton, 8388615)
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
            1 -> {
                val router = owner as DeepLinkRouter
                val originalUrl = argument as String
                // The callback receives both the original URL and its mapped form.
                router.callback.onUrlResolved(originalUrl, router.urlMapper.invoke(originalUrl))
                // Returns Unit so that every branch yields a value for the Any? result.
                Unit
            }
            // No other kind runs anything.
            else -> null
        }
    }
}
