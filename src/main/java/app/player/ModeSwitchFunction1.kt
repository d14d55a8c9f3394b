/*
 * Works as a one-argument callback whose kind picks between two jobs. For kind 0 it appends a
 * fetched song to a PlaybackController's queue state and player and advances its radio id list.
 * For any other kind it stores a loaded VenueActivity in a VenueActivityPresenter and refreshes
 * its view. scrollToLast gates a final step in each path: disabling the last queue item in the
 * first, logging a participate event in the second.
 */
package app.player

import android.os.Bundle
import app.playback4.PlaybackQueue
import app.support.AppHelper
import com.lorvinix.lorvinix.model.domain.PlayerItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import comment2.VenueActivityPresenter
import kotlinx.coroutines.flow.update

/**
 * arg and target are cast according to kind, so a mismatched pair throws ClassCastException when
 * invoke runs.
 */
class ModeSwitchFunction1(
    val kind: Int,
    val target: Any,
    val scrollToLast: Boolean
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val song = arg as Song
                (target as PlaybackController).apply {
                    val queue = playerQueue
                    // Appends the song to the queue state atomically, retrying on concurrent changes
                    queue.playerItemsState.update { oldItems ->
                        val userId = song.user?.id
                        // The update lambda may run more than once under contention, so it only
                        // builds values and changes no outside state; the muted flag is looked up
                        // only when the song has a user id, otherwise it is false.
                        val last = if (userId != null) {
                            PlayerItem(song = song, isLastItem = true, isMutedPlayerItemOwner = queue.muteListManager.isMuted(userId))
                        } else {
                            PlayerItem(song = song, isLastItem = true, isMutedPlayerItemOwner = false)
                        }
                        PlaybackQueue.normalize(oldItems + last)
                    }
                    player.addSong(song)
                    // removeAt(0) needs at least one pending radio id and drops the first; when
                    // that empties the list, loadRadioSongIds(false) is called, e.g. one id left
                    // becomes zero and triggers a reload.
                    radioSongIds.removeAt(0)
                    val size = radioSongIds.size
                    if (size == 0) {
                        loadRadioSongIds(false)
                    }
                    if (scrollToLast) {
                        // lastIndex is -1 for an empty queue, hence the guard before
                        // setItemEnabled.
                        val lastIndex = playerQueue.items.lastIndex
                        if (lastIndex >= 0) {
                            setItemEnabled(lastIndex, false)
                        }
                    }
                }
            }
            else -> {
                val activity = arg as VenueActivity
                (target as VenueActivityPresenter).apply {
                    venueActivity = activity
                    if (scrollToLast) {
                        val id = activity.id
                        eventTracker.logEvent("participate", Bundle().apply {
                            putString("id", id)
                        })
                    }
                    val isParticipant = activity.isParticipant
                    val viewMain = view
                    viewMain.setFollowEnabled(isParticipant)
                    val count = AppHelper.lastToast
                    // A null participantsCount is shown as a formatted 0.
                    val formatted = AppHelper.formatCount(activity.participantsCount ?: 0)
                    viewMain.showTitle(formatted)
                }
            }
        }
        return Unit
    }
}
