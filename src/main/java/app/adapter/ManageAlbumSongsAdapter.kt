/*
 * Lists a header row, an add-from-single row and checkable song rows with drag handles. onItemMove
 * reorders a copy of the current list, submits it and reports the songs to the callback in their
 * new order. A checkbox change reports the bound song and its new state to onSongChecked. Pressing
 * a song's drag button calls the drag listener with that row's holder, and tapping the
 * add-from-single row calls onDragFinished. View types are enum ordinals, which getItemViewType
 * produces and onCreateViewHolder maps back.
 */
package app.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearCheckBinding
import app.binding.SongCheckBinding
import app.binding.TextTitleItemBinding
import app.core.Exclusive
import app.dragdrop.ItemMoveListener
import app.dragdrop.ItemReleaseListener
import app.playable.list.ListItemViewHolder
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.util.toSongStatus
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSong

class ManageAlbumSongsAdapter(onStartDragListener: ItemReleaseListener, callback: ManageAlbumSongsAdapter.AlbumSongsCallback) :
    ListAdapter<ManageAlbumSongsAdapter.AdapterItem, RecyclerView.ViewHolder>(
        SongItemDiffCallback()
    ),
    ItemMoveListener {

    /**
     * Handed to each song holder, whose touch listener calls it on ACTION_DOWN.
     */
    val dragListener = onStartDragListener
    val callback = callback

    interface AlbumSongsCallback {
        fun onSongChecked(song: Song, isChecked: Boolean)

        fun onSongsReordered(songs: ArrayList<Song>)

        fun onDragFinished()
    }

    sealed class AdapterItem {
        data object HeaderItem : AdapterItem()

        data class SongItem(
            val song: Song,
            val isChecked: Boolean
        ) : AdapterItem()

        /**
         * Example: showSpace true sets the row's check box to INVISIBLE, so it still takes up
         * room. False sets it to GONE.
         */
        data class AddFromSingleItem(
            /**
             * Keeps the check box's space (invisible instead of gone).
             */
            val showSpace: Boolean
        ) : AdapterItem()
    }

    enum class ItemViewType {
        HEADER,
        ADD_FROM_SINGLE,
        SONG;
    }

    /**
     * Both this method and onCreateViewHolder use the ordinal, so reordering the enum entries
     * keeps the two in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.HeaderItem -> ItemViewType.HEADER.ordinal
            is AdapterItem.SongItem -> ItemViewType.SONG.ordinal
            is AdapterItem.AddFromSingleItem -> ItemViewType.ADD_FROM_SINGLE.ordinal
        }
    }

    /**
     * Moves the item unless the target is one of the first two rows,
     * submits the new list to the adapter
     * and finally notifies the callback about the songs order
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder): Boolean {
        // The first two positions hold the leading rows. Returning false refuses the move, so
        // nothing is moved, submitted or reported.
        if (toPosition < 2) return false
        // currentList is read-only, so the move works on a copy that submitList then diffs
        // against. A quick drag may pass several rows in one call: the rows passed shift by one,
        // as the dragged item is taken out and put in at the target.
        val updatedItems: MutableList<AdapterItem> = currentList.toMutableList()
        updatedItems.add(toPosition, updatedItems.removeAt(fromPosition))

        submitList(updatedItems)

        // Only songs are reported, in their new order. Example: [Header, AddFromSingle, A, B, C]
        // with a move from 4 to 2 becomes [Header, AddFromSingle, C, A, B], which reports [C, A,
        // B].
        val songs = ArrayList(
            updatedItems
                .filterIsInstance<AdapterItem.SongItem>()
                .map { it.song }
        )

        // The callback receives a new ArrayList holding only Song objects, built from the same
        // list that was submitted.
        callback.onSongsReordered(songs)

        return true
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item: AdapterItem = getItem(position)) {
            is AdapterItem.HeaderItem -> {
                val headerSongViewHolder = (viewHolder as ListItemViewHolder)
                headerSongViewHolder.binding.title.text =
                    headerSongViewHolder.itemView.context.getString(R.string.general_song)
            }

            is AdapterItem.AddFromSingleItem -> {
                val addFromSingleViewHolder = (viewHolder as AddFromSingleViewHolder)
                addFromSingleViewHolder.binding.checkBox.visibility = if (item.showSpace) View.INVISIBLE else View.GONE
            }

            is AdapterItem.SongItem -> {
                val songViewHolder: SongViewHolder = viewHolder as SongViewHolder
                // A snapshot of every song row at bind time. The touch listener uses only its
                // size, so a row bound while the list held one song never starts a drag.
                val songs = currentList.filterIsInstanceTo<AdapterItem.SongItem, ArrayList<AdapterItem.SongItem>>(ArrayList())
                val song = item.song
                // A null name is shown as an empty title.
                val name = song.name ?: ""
                // Song data read for the row; only part of it is shown below
                song.user?.profile?.nickname
                TextUtils.isEmpty(song.lyrics)
                TextUtils.isEmpty(song.synopsis)
                song.isLike
                song.name
                song.user
                song.length
                // Only TOP_FOLLOWER songs show the tag view. Every other value hides it.
                val isTopFollower = song.exclusive == Exclusive.TOP_FOLLOWER
                song.aiUsage
                song.isLikelyAi
                song.user?.lordeRio?.fansName
                val albumName = song.album?.name

                val binding = songViewHolder.binding
                val listSong: ListSong = binding.listSong
                listSong.title.text = name
                // A song without an album shows the single_album_name string instead.
                listSong.metaText.text = albumName ?: listSong.context.getString(R.string.single_album_name)
                // Passes null when the song has no image string.
                listSong.cover.setImageURI(song.image?.let { Uri.parse(it) })
                listSong.tagView.setVisibleState(isTopFollower)
                val statusStringId = song.toSongStatus().statusStringId
                // Without a status string the status view is hidden, so a recycled row does not
                // keep a previous song's status.
                if (statusStringId != null) {
                    listSong.status.setVisible()
                    listSong.status.text = listSong.context.getString(statusStringId.toInt())
                } else {
                    listSong.status.setGone()
                }

                val checkBox = binding.checkBox
                // The listener is cleared before setting isChecked. Otherwise a recycled row's old
                // listener would report the programmatic change to onSongChecked for the
                // previously bound song.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = item.isChecked
                checkBox.setOnCheckedChangeListener(SongCheckChangeListener(songViewHolder, song))
                // The touch listener always returns false, so the button still receives the touch
                // after the drag listener is called.
                binding.dragButton.setOnTouchListener(SongTouchListener(songs, songViewHolder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemViewType.HEADER.ordinal -> {
                val binding = TextTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ListItemViewHolder(binding)
            }

            ItemViewType.ADD_FROM_SINGLE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.linear_check_box, parent, false)
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox)
                    )
                AddFromSingleViewHolder(
                    itemBinding = LinearCheckBinding(view as LinearLayout, checkBox),
                    callback = callback
                )
            }

            ItemViewType.SONG.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.song_check_box, parent, false)
                // missingId follows the lookup order checkBox, dragButton, listSong, so the
                // exception names the first view not found.
                var missingId = R.id.songListAdapter3CheckBox
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, missingId)
                if (checkBox != null) {
                    missingId = R.id.dragButton
                    val dragButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                    if (dragButton != null) {
                        missingId = R.id.listSong
                        val listSong = ViewBindings.findChildViewById<ListSong>(view, missingId)
                        if (listSong != null) {
                            return SongViewHolder(
                                itemBinding = SongCheckBinding(view as FrameLayout, checkBox, dragButton, listSong),
                                callback = callback,
                                onStartDragListener = dragListener
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Any value other than the three enum ordinals throws.
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }

    class AddFromSingleViewHolder(itemBinding: LinearCheckBinding, callback: AlbumSongsCallback) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val binding: LinearCheckBinding = itemBinding

        init {
            // A tap anywhere on this row calls onDragFinished.
            itemView.setOnClickListener { callback.onDragFinished() }
        }
    }

    class SongViewHolder(
        itemBinding: SongCheckBinding,
        callback: AlbumSongsCallback,
        onStartDragListener: ItemReleaseListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding: SongCheckBinding = itemBinding
        val callback: AlbumSongsCallback = callback
        val dragListener: ItemReleaseListener = onStartDragListener
    }

    private class SongCheckChangeListener internal constructor(
        holder: SongViewHolder,
        song: Song
    ) : CompoundButton.OnCheckedChangeListener {

        val holder: SongViewHolder = holder
        val song: Song = song

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Reports the song captured when the row was bound, together with the box's new state.
            holder.callback.onSongChecked(song, isChecked)
        }
    }

    private class SongTouchListener internal constructor(list: ArrayList<AdapterItem.SongItem>, viewHolder: SongViewHolder) :
        View.OnTouchListener {

        val list: List<AdapterItem.SongItem> = list
        val viewHolder: SongViewHolder = viewHolder

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val list = this.list
            val holder = this.viewHolder
            // Reacts only to the first finger going down, and only when the bind-time snapshot
            // held more than one song. Example: with one song, pressing the button calls nothing.
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN && list.size > 1) {
                holder.dragListener.onItemReleased(holder)
            }
            return false
        }
    }
}
