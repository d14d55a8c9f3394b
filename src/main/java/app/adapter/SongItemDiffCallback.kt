package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ManageAlbumSongsAdapter.AdapterItem
import app.adapter.ManageAlbumSongsAdapter.AdapterItem.AddFromSingleItem
import app.adapter.ManageAlbumSongsAdapter.AdapterItem.HeaderItem
import app.adapter.ManageAlbumSongsAdapter.AdapterItem.SongItem

class SongItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // The header is a single object, so any two headers match. The add-from-single rows
        // compare their spacing flag. Songs also compare the checked flag, so toggling it rebinds
        // the row.
        return (oldItem is HeaderItem && newItem is HeaderItem) ||
                (oldItem is AddFromSingleItem && newItem is AddFromSingleItem && oldItem.showSpace == newItem.showSpace) ||
                (oldItem is SongItem && newItem is SongItem && oldItem.song == newItem.song && oldItem.isChecked == newItem.isChecked)
    }

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // Songs are matched by id alone, so an edited song keeps its row.
        return (oldItem is HeaderItem && newItem is HeaderItem) ||
                (oldItem is AddFromSingleItem && newItem is AddFromSingleItem) ||
                (oldItem is SongItem && newItem is SongItem && oldItem.song.id == newItem.song.id)
    }
}
