/*
 * Tells DiffUtil how playlist rows relate: any two headers are the same unchanged row, songs match
 * by id, and a header never matches a song.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapter.PlaylistAdapter.PlaylistItem
import app.adapter.PlaylistAdapter.PlaylistItem.HeaderItem
import app.adapter.PlaylistAdapter.PlaylistItem.PlaylistSongItem

class PlaylistSongDiffCallback : DiffUtil.ItemCallback<PlaylistItem>() {
    override fun areContentsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean {
        // A song's content also covers isChecked, so toggling only the check still rebinds the
        // row.
        return (oldItem is HeaderItem && newItem is HeaderItem) ||
                (oldItem is PlaylistSongItem && newItem is PlaylistSongItem && oldItem.playlistSong == newItem.playlistSong && oldItem.isChecked == newItem.isChecked)
    }

    override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean {
        return when {
            oldItem is HeaderItem && newItem is HeaderItem -> true
            oldItem is PlaylistSongItem && newItem is PlaylistSongItem -> oldItem.playlistSong.id == newItem.playlistSong.id
            else -> false
        }
    }
}
