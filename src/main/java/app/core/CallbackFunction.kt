/*
 * Handles the result of a like for a playable item in mode 0: it launches MarkLikedCoroutine on
 * the manager's application scope, may hand a liked song's owner to follow suggestions, then posts
 * the liked item to EventBus. The casts depend on mode, so a wrong owner, payload or result type
 * throws ClassCastException; other modes do nothing.
 */
package app.core

import app.model.holder.LikeableHolder
import com.lorvinix.lorvinix.model.domain.Likeable
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.LikeItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// mode 0 handles a like result for a playable item
class CallbackFunction(val owner: Any, val payload: Any, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val item = p1 as LikeItem<*>
                val manager = owner as LikeSyncManager
                val playableItem = payload as PlayableItem
                // launch does not block, so the checks and the event post below may run before the
                // coroutine finishes.
                manager.applicationScope.launch {
                    MarkLikedCoroutine(manager, item)()
                }
                // Only songs that are now liked and belong to another user reach follow
                // suggestions; a null user is skipped.
                if (playableItem is Song && (item.likableItem as PlayableItem).isLike) {
                    val user = (item.likableItem as PlayableItem).user
                    if (!manager.currentUserManager.isCurrentUser(user)) {
                        (item.likableItem as PlayableItem).user?.let {
                            manager.followSuggestionManager.onLike(it)
                        }
                    }
                }
                EventBus.getDefault().post(LikeableHolder(item.likableItem as Likeable))
            }
        }
    }
}
