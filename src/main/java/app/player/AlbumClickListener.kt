/*
 * Adapts a dialog button press into album playback: any button starts the stored album on the
 * playback manager with filteredSections.
 */
package app.player

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Album

/**
 * Handles album click action
 */
class AlbumClickListener(
    private val svPlayer: PlaybackManager,
    private val album: Album,
    private val filteredSections: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        svPlayer.startAlbumPlayback(album, filteredSections)
    }
}
