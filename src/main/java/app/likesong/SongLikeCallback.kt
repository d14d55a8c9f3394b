package app.likesong

import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.receiver.LikeSongBroadcastReceiver

/**
 * Built with one like state; every song it receives is recorded with that same state.
 */
class SongLikeCallback(
    private val receiver: LikeSongBroadcastReceiver,
    private val liked: Boolean
) : Function1<Song, Unit> {

    /**
     * Stores the new like state of [song] in the receiver's liked-items manager.
     */
    override fun invoke(song: Song) {
        receiver.userLikedItemsManager.updateLikeStatus(song, liked)
    }
}
