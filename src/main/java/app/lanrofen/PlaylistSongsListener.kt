/*
 * Forwards playlist adapter events to the activity's presenter: a reordered song list is passed
 * whole to setSongs, and each checkbox toggle reports that song with its new checked state.
 */
package app.lanrofen

import app.adapter.PlaylistAdapter
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity

class PlaylistSongsListener(val activity: LanroFenSongsActivity) : PlaylistAdapter.PlaylistActionListener {
    override fun onOrderChanged(songList: ArrayList<PlaylistSong>) {
        activity.presenter.setSongs(songList)
    }

    override fun onPlaylistSongCheckedChanged(item: PlaylistSong, isChecked: Boolean) {
        activity.presenter.onSongSelectionChanged(item, isChecked)
    }
}
