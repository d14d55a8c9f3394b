/*
 * Classifies a song or playable list into a Visibility value from the current user's point of
 * view. getVisibility asks the current user manager whether the item's owner is the current user,
 * passes that flag to playableVisibility, and maps the returned state onto the enum.
 */
package app.display

import app.core.VisibilityState
import app.core.VisibilityStatus
import app.core.playableVisibility
import app.di3.ComponentHolder
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.PlayableList

class PlayableVisibilityChecker(
    val playableItem: PlayableItem
) {

    init {
        // Only Song and PlayableList are accepted here; any other PlayableItem makes construction
        // throw IllegalArgumentException naming its class.
        when (playableItem) {
            is Song -> SongItem(playableItem)
            is PlayableList -> PlayableListItem(playableItem)
            else -> throw IllegalArgumentException("Unsupported PlayableItem type: ${playableItem::class.java.simpleName}")
        }
    }

    enum class Visibility {
        PUBLIC,
        PRIVATE,
        PRIVATE_BUT_I_AM_AUTHOR,
        BLOCKED,
        BLOCKED_BUT_I_AM_AUTHOR,
        DELETE
    }

    fun getVisibility(): Visibility {
        val currentUserProvider = ComponentHolder.currentUserManager
        val isMine = currentUserProvider.isCurrentUser(playableItem.user)

        val visibility = playableVisibility(playableItem, isMine)
        // States are compared with == against newly built instances, so the mapping depends on
        // those state types' equals. A visible BLOCK or PRIVATE state maps to the author variant
        // and an invisible one to the plain variant. Any other state falls back to DELETE.
        return when {
            visibility == VisibilityState.VisibleState(VisibilityStatus.PUBLIC) -> Visibility.PUBLIC
            visibility == VisibilityState.VisibleState(VisibilityStatus.BLOCK) -> Visibility.BLOCKED_BUT_I_AM_AUTHOR
            visibility == VisibilityState.InvisibleState(VisibilityStatus.BLOCK) -> Visibility.BLOCKED
            visibility == VisibilityState.VisibleState(VisibilityStatus.PRIVATE) -> Visibility.PRIVATE_BUT_I_AM_AUTHOR
            visibility == VisibilityState.InvisibleState(VisibilityStatus.PRIVATE) -> Visibility.PRIVATE
            else -> Visibility.DELETE
        }
    }
}
