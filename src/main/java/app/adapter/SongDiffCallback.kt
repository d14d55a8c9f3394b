/*
 * Tells DiffUtil how SongListItem rows match. The header always matches the header, and a header
 * never matches a song. Songs match by song id, and they count as unchanged only when both the
 * song and its checked flag are equal.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapter.AddSongsToAlbumFromSingleAdapter.SongListItem

class SongDiffCallback : DiffUtil.ItemCallback<SongListItem>() {
    override fun areItemsTheSame(oldItem: SongListItem, newItem: SongListItem): Boolean {
        return when {
            oldItem is SongListItem.HeaderItem && newItem is SongListItem.HeaderItem -> true
            oldItem is SongListItem.SongItem && newItem is SongListItem.SongItem -> oldItem.song.id == newItem.song.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: SongListItem, newItem: SongListItem): Boolean {
        return when {
            oldItem is SongListItem.HeaderItem && newItem is SongListItem.HeaderItem -> true
            oldItem is SongListItem.SongItem && newItem is SongListItem.SongItem ->
                oldItem.song == newItem.song && oldItem.isChecked == newItem.isChecked
            else -> false
        }
    }
}
