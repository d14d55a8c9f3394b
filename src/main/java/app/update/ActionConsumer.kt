/*
 * Routes each received value by style: for styles 0 through 27 the value goes to the function
 * stored in consumerId, and for any other style consumerId is taken as a player and two events are
 * posted on the default EventBus.
 */
package app.update

import app.core.PlayableItemPlayer
import app.model.holder.LabelState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class ActionConsumer(@JvmField val consumerId: Any, @JvmField val style: Int) :
        Consumer<Any> {

    public override fun accept(t: Any) {
        when (style in 0..27) {
            true -> ((consumerId as Function1<Any, Any?>)(t))
            else -> {
                // Both casts throw ClassCastException if the value or consumerId has another type.
                val playlist = t as Playlist
                val player = consumerId as PlayableItemPlayer

                EventBus.getDefault().post(Playlist.PlaylistUpdatedEvent(player.playlist))

                // string resource id of the message to show
                EventBus.getDefault()
                        .post(LabelState(R.string.update_ready_message))
            }
        }
    }
}
