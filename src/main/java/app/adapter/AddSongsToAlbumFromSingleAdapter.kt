/*
 * Displays a header row followed by checkable song rows and reports each checkbox toggle back
 * through a callback. Items are SongListItem values diffed by SongDiffCallback. getItemViewType
 * maps each item to a ViewType ordinal, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. SongViewHolder draws the song and wires its checkbox to
 * Callback.onSongChecked, so the checked state lives in the submitted list rather than in the
 * views.
 */
package app.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SongListItemBinding
import app.binding.TextTitleItemBinding
import app.core.Exclusive
import app.playable.list.ListItemViewHolder
import app.ui.listeners.ClickDispatcher
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.util.toSongStatus
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity
import com.lorvinix.lorvinix.view.widget.ListSong

class AddSongsToAlbumFromSingleAdapter(callback: AddSongsToAlbumFromSingleActivity.AdapterCallback) :
    ListAdapter<AddSongsToAlbumFromSingleAdapter.SongListItem, RecyclerView.ViewHolder>(SongDiffCallback()) {

    /**
     * Stored as the Callback interface; the constructor's AdapterCallback is assignable to it, and
     * onCreateViewHolder casts it back to give each SongViewHolder the concrete type.
     */
    val callback: Callback = callback

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Matches the ordinal that getItemViewType returns for HeaderItem; any value other than
        // HEADER or SONG ends in the IllegalArgumentException below.
        ViewType.HEADER.ordinal -> {
            val binding = TextTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            )
            ListItemViewHolder(binding)
        }
        ViewType.SONG.ordinal -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.song_list_item, parent, false)
            // The binding is assembled by hand: each required child is looked up by ID, and a
            // missing one fails at once with an exception naming the resource.
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox)
                )
            val song = ViewBindings.findChildViewById<ListSong>(view, R.id.song)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.song)
                )
            val binding = SongListItemBinding(view as FrameLayout, checkBox, song)
            SongViewHolder(binding, callback as AddSongsToAlbumFromSingleActivity.AdapterCallback)
        }
        else ->
            throw IllegalArgumentException(
                "Invalid view type: $viewType"
            )
    }

    /**
     * The casts assume getItemViewType and onCreateViewHolder agree, so a HeaderItem always
     * reaches a ListItemViewHolder and a SongItem always reaches a SongViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is SongListItem.HeaderItem -> {
                val binding = (holder as ListItemViewHolder).binding
                val context = holder.itemView.context
                binding.title.text = context.getString(R.string.common_songs)
            }
            is SongListItem.SongItem -> {
                holder as SongViewHolder
                holder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SongListItem.HeaderItem -> ViewType.HEADER.ordinal
        is SongListItem.SongItem -> ViewType.SONG.ordinal
    }

    /**
     * Only the ordinals are used, and both getItemViewType and onCreateViewHolder read them, so
     * reordering the entries keeps the two consistent.
     */
    enum class ViewType {
        HEADER, SONG
    }

    sealed class SongListItem {
        data object HeaderItem : SongListItem()

        /**
         * isChecked travels with the item, so toggling a song means submitting a new SongItem,
         * which SongDiffCallback then reports as a content change.
         */
        data class SongItem(
            val song: Song,
            val isChecked: Boolean
        ) : SongListItem()
    }

    class SongViewHolder(
        val binding: SongListItemBinding,
        callback: AddSongsToAlbumFromSingleActivity.AdapterCallback
    ) : RecyclerView.ViewHolder(binding.root) {
        val callback: Callback = callback

        fun bind(item: SongListItem.SongItem) {
            val song = item.song
            val name = song.name ?: ""

            val userName = song.user?.profile?.nickname

            val lyricsEmpty = TextUtils.isEmpty(song.lyrics)
            val synopsisEmpty = TextUtils.isEmpty(song.synopsis)

            val isLike = song.isLike

            val title = song.name
            val user = song.user
            val length = song.length

            val hasPrivilege = song.exclusive == Exclusive.TOP_FOLLOWER

            val aiUsage = song.aiUsage

            val isLikelyAi = song.isLikelyAi

            val lorderioName = song.user?.lordeRio?.fansName

            val albumTitle = song.album?.name

            binding.song.apply {
                this.title.text = name
                metaText.text = context.getString(R.string.common_songs)

                cover.setImageURI(song.image?.let { Uri.parse(it) })
                tagView.setVisibleState(hasPrivilege)

                // The status label is shown only when toSongStatus yields a string resource;
                // otherwise it is set to gone, so a recycled row does not keep the previous song's
                // label.
                val songStatus = song.toSongStatus()
                songStatus.statusStringId?.let { statusStringId ->
                    status.setVisible()
                    status.text = context.getString(statusStringId)
                } ?: run {
                    status.setGone()
                }
            }

            binding.checkBox.apply {
                // Detaching the listener first stops the isChecked assignment below, on a recycled
                // holder, from firing the previous song's listener with this row's state.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                tag = song.id
            }

            binding.root.setOnClickListener(ClickDispatcher(this@SongViewHolder, 24))

            // Installed last, after the state is restored, so only user toggles reach
            // onSongChecked, carrying the song captured at this bind.
            binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, checked: Boolean ->
                callback.onSongChecked(song, checked)
            }
        }
    }

    /**
     * Receives checkbox toggles; the adapter only forwards them and never changes its own list in
     * response.
     */
    interface Callback {
        fun onSongChecked(song: Song, checked: Boolean)
    }
}
