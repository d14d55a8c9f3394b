/*
 * Shows the add-to-playlist rows in a RecyclerView and reports taps to the Listener. Both kinds of
 * row bind into the same title layout. The header takes a fixed string resource, and each item row
 * takes its playlist's name. When a new list is submitted, DiffCallback decides which rows moved
 * or changed, so only those rows are rebound.
 */
package app.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextTitleItemBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist

/**
 * Rows of the add-to-playlist sheet: one Header (closes the sheet), then one Item per playlist.
 */
class AddToPlaylistAdapter(
    private val listener: Listener
) : ListAdapter<AddToPlaylistAdapter.PlaylistRow, AddToPlaylistAdapter.RowViewHolder>(DiffCallback()) {

    /**
     * A tap on an item row reaches onPlaylistSelected with that row's playlist, and a tap on the
     * header reaches onDismiss.
     */
    interface Listener {
        fun onPlaylistSelected(playlist: Playlist)
        fun onDismiss()
    }

    sealed class PlaylistRow {
        object Header : PlaylistRow()
        data class Item(val playlist: Playlist) : PlaylistRow()
    }

    class RowViewHolder(val binding: TextTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both types use the same holder and layout, so the view type only keeps header holders and
     * item holders in separate recycling pools.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PlaylistRow.Header -> TYPE_HEADER
        is PlaylistRow.Item -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(TextTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is PlaylistRow.Header -> {
                holder.binding.title.setText(R.string.menu_my_playlists)
                // Click listeners are set on every bind because holders are reused, and rebinding
                // a holder replaces the listener left from its previous row.
                holder.binding.root.setOnClickListener { listener.onDismiss() }
            }
            is PlaylistRow.Item -> {
                holder.binding.title.text = row.playlist.name
                holder.binding.root.setOnClickListener { listener.onPlaylistSelected(row.playlist) }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PlaylistRow>() {
        override fun areItemsTheSame(oldItem: PlaylistRow, newItem: PlaylistRow) = when {
            // Item rows match by playlist id, so a playlist renamed from "A" to "B" is the same
            // item. Its rows then differ under data-class equality in areContentsTheSame, and the
            // row is rebound in place rather than removed and re-added.
            oldItem is PlaylistRow.Item && newItem is PlaylistRow.Item -> oldItem.playlist.id == newItem.playlist.id
            else -> oldItem === newItem
        }

        /**
         * Header is a single object, so it always equals itself, and the header row is never
         * rebound by a diff.
         */
        override fun areContentsTheSame(oldItem: PlaylistRow, newItem: PlaylistRow) = oldItem == newItem
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
