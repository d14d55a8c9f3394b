/*
 * Holds the playback queue as one state flow of PlayerItem values and offers a derived flow that
 * sets each song's liked flag from LikeSyncManager and marks the last item again. setSongs and
 * updateLikeStates replace the whole list with fresh items flagged by muted owner. moveTo rewrites
 * the current and next flags, and markUnplayable disables one item. moveTo and updateLikeStates
 * retry with compareAndSet, so a write made at the same time is not overwritten. The read
 * accessors search the latest value for the item flagged isCurrent.
 */
package app.playback4

import app.blocklist.MuteListManager
import app.core.LikeSyncManager
import app.core.PlayableType
import app.player.RepeatMode
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@Singleton
class PlaybackQueue @Inject constructor(likedItemsManager: LikeSyncManager, val muteListManager: MuteListManager) {
    /**
     * Single source of truth: itemsFlow returns this same object, and playerItemsFlow recombines
     * whenever it or the liked list changes.
     */
    val playerItemsState = MutableStateFlow<List<PlayerItem>>(emptyList())

    val playerItemsFlow: Flow<List<PlayerItem>> = combine(
        playerItemsState,
        likedItemsManager.observeLikedItems(PlayableType.Song),
    ) { items, likedItems ->
        val updatedItems = items.map { playerItem ->
            playerItem.copy(
                song = playerItem.song.copy(
                    isLike = likedItems.any { (it.likableItem as PlayableItem).id == playerItem.song.id }
                )
            )
        }
        markLastItem(updatedItems)
    }

    var queueSongs: List<Song> = listOf()

    /**
     * The queue's items as the playback controller edits them: the same state that
     * playerItemsFlow reads, so an update here re-emits there.
     */
    val itemsFlow: MutableStateFlow<List<PlayerItem>>
        get() = playerItemsState

    /** The playback controller reads the queue through these calls. */
    fun items(): List<PlayerItem> = items

    fun currentItem(): PlayerItem? = currentItem

    fun currentSong(): Song? = currentSong

    fun currentIndex(): Int = currentIndex

    /** Replaces the whole queue with items for these songs; see updateLikeStates. */
    fun setSongs(songs: List<Song>) = updateLikeStates(songs)

    val items: List<PlayerItem>
        get() = playerItemsState.value

    private fun markLastItem(items: List<PlayerItem>): ArrayList<PlayerItem> {
        // Only the final index gets isLastItem = true; an empty list stays empty.
        val newItems = items.mapIndexedTo(ArrayList(items.size)) { index, item ->
            item.copy(isLastItem = index == items.lastIndex)
        }
        return newItems
    }

    val currentItem: PlayerItem?
        get() = items.firstOrNull { it.isCurrent }

    val currentSong: Song?
        get() = currentItem?.song

    /**
     * Returns -1 when no item is flagged current.
     */
    val currentIndex: Int
        get() = items.indexOfFirst { it.isCurrent }

    fun moveTo(index: Int, repeatMode: RepeatMode) {
        // With 3 items and index 2, OFF and ONE give no next item, while ALL wraps to 0; a queue
        // of one item never has a next item.
        val nextIndex = if (items.size > 1) {
            when (repeatMode) {
                RepeatMode.OFF, RepeatMode.ONE -> if (index < items.size - 1) index + 1 else null
                RepeatMode.ALL -> (index + 1) % items.size
            }
        } else {
            null
        }

        // Each pass rebuilds the list from the value just read; if another writer changed the
        // state in between, compareAndSet fails and the loop runs again. An index outside the list
        // leaves no item current.
        do {
            val oldValue = playerItemsState.value
            val items = oldValue.mapIndexedTo(ArrayList(oldValue.size)) { i, item ->
                when (i) {
                    index -> item.copy(isCurrent = true, isNext = false)
                    nextIndex -> item.copy(isCurrent = false, isNext = true)
                    else -> item.copy(isCurrent = false, isNext = false)
                }
            }
            val newValue = markLastItem(items)
        } while (!playerItemsState.compareAndSet(oldValue, newValue))
    }

    /**
     * Throws for an index outside the list; it writes the value directly, without the
     * compareAndSet retry.
     */
    fun markUnplayable(index: Int) {
        val newItems = items.toMutableList()
        val item = newItems[index]
        newItems[index] = item.copy(isDisabled = true)
        playerItemsState.value = markLastItem(newItems)
    }

    fun updateLikeStates(songs: List<Song>) {
        // let's see if any of the user of the new songs is muted
        val usersIdToCheck = songs.mapNotNull { it.user?.id }
        // The mute states are looked up once, before the loop, so a retry does not repeat the
        // lookup.
        val muteStateMap = muteListManager.getMuteStates(usersIdToCheck)
        do {
            val oldValue = playerItemsState.value
            val items = songs.mapTo(ArrayList(songs.size)) {
                // A song with no user, or with no entry in the map, counts as not muted.
                val isMuted = muteStateMap[it.user?.id] ?: false
                PlayerItem(
                    song = it,
                    isMutedPlayerItemOwner = isMuted
                )
            }
            val newValue = markLastItem(items)
        } while (!playerItemsState.compareAndSet(oldValue, newValue))
    }

    companion object {
        /** Marks only the final item as the last one, as the queue keeps its items. */
        fun normalize(items: List<PlayerItem>): List<PlayerItem> =
            items.mapIndexed { index, item -> item.copy(isLastItem = index == items.lastIndex) }
    }
}
