package app.player

import com.lorvinix.lorvinix.model.domain.RadioSongIdList

class RadioSongIdsHandler(val player: PlaybackController, val shouldPlay: Boolean) : Function1<Any, Any> {
    override fun invoke(param1: Any): Any {
        val songIdList = param1 as RadioSongIdList
        val songIds = songIdList.songIds;
        if (songIds != null) {
            // The new ids are appended, so ids already queued stay ahead of them.
            this.player.radioSongIds.addAll(songIds)

            // Auto start playing if user is listening at the end of previous radio queue
            if (this.player.radioSongIds.isNotEmpty() && this.player.playerQueue.currentIndex() == this.player.playerQueue.items.lastIndex) {
                // Always loads index 0, and only when radioSongIds is not empty after addAll.
                this.player.loadRadioSong(this.player.radioSongIds[0], this.shouldPlay)
            }
        }
        return Unit
    }
}
