package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapter.SongListAdapter3.SongListItem
import app.adapter.SongListAdapter3.SongListItem.SectionItem
import app.adapter.SongListAdapter3.SongListItem.SongItem
import app.adapter.SongListAdapter3.SongListItem.TitleItem

class SongItemDiffCallback : DiffUtil.ItemCallback<SongListItem>() {
    override fun areContentsTheSame(oldItem: SongListItem, newItem: SongListItem): Boolean {
        // Any two section items match. Titles compare by reference (===), so an equal but separate
        // string counts as changed. Songs also compare the checked flag, so toggling it rebinds
        // the row.
        return (oldItem is SectionItem && newItem is SectionItem) ||
                (oldItem is TitleItem && newItem is TitleItem && oldItem.title === newItem.title) ||
                (oldItem is SongItem && newItem is SongItem && oldItem.song == newItem.song && oldItem.isChecked == newItem.isChecked)
    }

    override fun areItemsTheSame(oldItem: SongListItem, newItem: SongListItem): Boolean {
        // Songs are matched by id alone, so an edited song keeps its row.
        return (oldItem is SectionItem && newItem is SectionItem) ||
                (oldItem is TitleItem && newItem is TitleItem && oldItem.title === newItem.title) ||
                (oldItem is SongItem && newItem is SongItem && oldItem.song.id == newItem.song.id)
    }
}
