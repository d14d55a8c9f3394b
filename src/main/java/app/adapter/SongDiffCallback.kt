package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Headers always match each other, songs match by id, and a header never matches a song.
 */
class SongDiffCallback : DiffUtil.ItemCallback<SongListAdapter2.SongListItem>() {
    override fun areItemsTheSame(oldItem: SongListAdapter2.SongListItem, newItem: SongListAdapter2.SongListItem): Boolean {
        return when {
            oldItem is SongListAdapter2.SongListItem.HeaderItem && newItem is SongListAdapter2.SongListItem.HeaderItem -> true
            oldItem is SongListAdapter2.SongListItem.SongItem && newItem is SongListAdapter2.SongListItem.SongItem -> oldItem.song.id == newItem.song.id
            else -> false
        }
    }

    /**
     * A song row is unchanged only if both the song and its checked state are equal, so toggling
     * the checkbox rebinds the row.
     */
    override fun areContentsTheSame(oldItem: SongListAdapter2.SongListItem, newItem: SongListAdapter2.SongListItem): Boolean {
        return when {
            oldItem is SongListAdapter2.SongListItem.HeaderItem && newItem is SongListAdapter2.SongListItem.HeaderItem -> true
            oldItem is SongListAdapter2.SongListItem.SongItem && newItem is SongListAdapter2.SongListItem.SongItem ->
                oldItem.song == newItem.song && oldItem.isChecked == newItem.isChecked
            else -> false
        }
    }
}
