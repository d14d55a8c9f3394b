/*
 * Shows a playlist as header rows and checkable song rows, lets the user reorder rows by dragging,
 * and reports both checks and the new order through PlaylistActionListener. The constructor
 * arguments are kept under their ItemReleaseListener and PlaylistActionListener types and cast
 * back when song holders are created. onItemMove rebuilds the current list with the item moved,
 * submits it, and then passes the songs alone, in their new order, to onOrderChanged.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SongCheckItemBinding
import app.binding.TextTitleItemBinding
import app.dragdrop.ItemMoveListener
import app.dragdrop.ItemReleaseListener
import app.lanrofen.ItemTouchCallback
import app.lanrofen.PlaylistSongsListener
import app.playable.list.ListItemViewHolder
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import java.util.Collections

class PlaylistAdapter(
    onStartDragListener: ItemTouchCallback,
    callback: PlaylistSongsListener
) : ListAdapter<PlaylistAdapter.PlaylistItem, RecyclerView.ViewHolder>(PlaylistSongDiffCallback()),
    ItemMoveListener {
    /**
     * Stored under the interface types; onCreateViewHolder casts them back to ItemTouchCallback
     * and PlaylistSongsListener for each song holder.
     */
    private val dragListener: ItemReleaseListener = onStartDragListener
    private val callback: PlaylistActionListener = callback

    /**
     * No else branch is needed because PlaylistItem is sealed and both subclasses are listed.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PlaylistItem.HeaderItem -> PlaylistViewType.HEADER.ordinal
        is PlaylistItem.PlaylistSongItem -> PlaylistViewType.PLAYLIST_SONG.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each song row gets the songs of the current list with header rows filtered out, and bind
        // copies that list for the row's touch listener.
        when (val item = getItem(position)) {
            is PlaylistItem.HeaderItem -> (holder as ListItemViewHolder).binding.titleText.text =
                holder.itemView.context.getString(R.string.playlist_order_bar_for_cell)

            is PlaylistItem.PlaylistSongItem -> (holder as PlaylistSongViewHolder).bind(
                item,
                currentList.filterIsInstance<PlaylistItem.PlaylistSongItem>()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PlaylistViewType.HEADER.ordinal -> {
                val itemBinding = TextTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ListItemViewHolder(itemBinding)
            }

            PlaylistViewType.PLAYLIST_SONG.ordinal -> {
                val itemBinding = SongCheckItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PlaylistSongViewHolder(
                    itemBinding,
                    callback as PlaylistSongsListener,
                    dragListener as ItemTouchCallback
                )
            }

            else -> throw IllegalArgumentException("Invalid view type: ".plus(viewType))
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder): Boolean {
        // Index 0 is never a drop target, so whatever item sits first stays first and the move is
        // refused with false.
        if (toPosition == 0) return false  // Don't move items to the first position

        val items = currentList.toMutableList()
        // Adjacent swaps shift the item one step at a time. Moving from 1 to 3 swaps (1,2) then
        // (2,3), so the item lands at 3 and the two rows after it move up one place. Moving from 3
        // to 1 swaps (3,2) then (2,1).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }

        // The reordered copy replaces the list through DiffUtil. Only afterwards are the songs,
        // without header rows, sent to the listener as a new ArrayList.
        submitList(items)

        val newOrder = items.filterIsInstance<PlaylistItem.PlaylistSongItem>().map { it.playlistSong }
        callback.onOrderChanged(ArrayList(newOrder))

        return true
    }

    // ViewHolders

    class PlaylistSongViewHolder(
        itemBinding: SongCheckItemBinding,
        callback: PlaylistSongsListener,
        onStartDragListener: ItemTouchCallback
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: SongCheckItemBinding = itemBinding
        val callback: PlaylistActionListener = callback
        val dragListener: ItemReleaseListener = onStartDragListener

        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            adapterItem: PlaylistItem.PlaylistSongItem,
            currentList: List<PlaylistItem.PlaylistSongItem>
        ) {
            val playlistSong = adapterItem.playlistSong

            // The !! throws if a playlist song has no song, so every item bound here must carry
            // one.
            val song = playlistSong.song!!
            val songUser = song.user

            binding.song.run {
                title.text = song.name.orEmpty()
                metaText.text = songUser?.profile?.nickname.orEmpty()
                // Set image
                cover.setImageURI(song.image?.let { Uri.parse(it) })
            }

            binding.checkBox.run {
                // prevent use's click reproduce.
                setOnCheckedChangeListener(null)

                // Setting isChecked only after the listener is cleared keeps the previous row's
                // listener from reporting this programmatic state as a user change.
                isChecked = adapterItem.isChecked

                tag = playlistSong.id

                setOnCheckedChangeListener { _, checked ->
                    callback.onPlaylistSongCheckedChanged(playlistSong, checked)
                }
            }

            // A new touch listener is made on each bind with its own copy of the song list and
            // this holder, so it sees the list as it was at bind time.
            binding.actionButton.setOnTouchListener(ListTouchListener(
                currentList = ArrayList(currentList),
                owner = this
            ))
        }
    }

    // Data related classes

    interface PlaylistActionListener {
        fun onOrderChanged(playlistSongs: ArrayList<PlaylistSong>)

        fun onPlaylistSongCheckedChanged(playlistSong: PlaylistSong, isChecked: Boolean)
    }

    /**
     * HEADER has ordinal 0 and PLAYLIST_SONG has ordinal 1. These ordinals are the view types
     * compared in onCreateViewHolder, where any other number throws.
     */
    enum class PlaylistViewType {
        HEADER,
        PLAYLIST_SONG
    }

    sealed class PlaylistItem {
        data object HeaderItem : PlaylistItem()
        data class PlaylistSongItem(val playlistSong: PlaylistSong, val isChecked: Boolean) : PlaylistItem()
    }
}
