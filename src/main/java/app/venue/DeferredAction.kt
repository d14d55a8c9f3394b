package app.venue

import android.net.Uri
import app.support.NavigationAction

/**
 * kind picks the cast: 0 expects MoreGigViewHolder, 1 NavigateToNativePage. A mismatched
 * receiver throws ClassCastException.
 */
class DeferredAction(private val receiver: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val holder = receiver as VenueActivityAdapter.MoreGigViewHolder
                // Only touches the listener; nothing else happens.
                holder.listener
                Unit
            }

            else -> {
                val action = receiver as NavigationAction.NavigateToNativePage
                // Returns the parsed deeplink Uri without navigating.
                Uri.parse(action.deeplink)
            }
        }
    }
}
