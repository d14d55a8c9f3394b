package app.venue

import android.net.Uri
import app.support.NavigationAction
import com.facebook.imagepipeline.core.ProducerSequenceFactory

/**
 * kind picks the cast: 0 expects MoreGigViewHolder, 1 NavigateToNativePage, and anything else
 * ProducerSequenceFactory. A mismatched receiver throws ClassCastException.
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

            1 -> {
                val action = receiver as NavigationAction.NavigateToNativePage
                // Returns the parsed deeplink Uri without navigating.
                Uri.parse(action.deeplink)
            }

            else -> ProducerSequenceFactory.i(receiver as ProducerSequenceFactory)
        }
    }
}
