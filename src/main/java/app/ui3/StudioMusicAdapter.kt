/*
 * Shows a studio music list made of four row kinds: headers, fixed group rows, albums and a retry
 * button. Each item subtype maps to an enum ordinal in getItemViewType, onCreateViewHolder turns
 * that ordinal back into a holder, and onBindViewHolder casts the item to what that holder needs.
 * Group and album rows share one holder class with two bind overloads. Every click is reported
 * through the single Listener passed to the constructor, and submitted lists are compared with the
 * item callback below.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RetryButtonViewHolder
import app.binding.ImageStatsRowBinding
import app.binding.LinearButtonTextBinding2
import app.binding.SingleButtonBinding
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album

/**
 * The same listener is handed to every holder the adapter creates.
 */
class StudioMusicAdapter(private val listener: Listener) :
    ListAdapter<StudioMusicAdapter.AdapterItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * The callback keeps no state, so one instance serves all adapters.
         */
        private val diffCallback = AdapterItemDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // This cast holds because only HeadAdapterItem is given the header view type.
                val item = getItem(position) as AdapterItem.HeadAdapterItem
                holder.bindData(item.title, item.actionText)
            }
            is ItemViewHolder -> {
                // A sealed when picks the overload: group rows bind static resources, album rows
                // bind the Album.
                when (val item = getItem(position)) {
                    is AdapterItem.ListGroupAdapterItem -> {
                        holder.bindData(item.imageResource, item.title, item.content)
                    }
                    is AdapterItem.AlbumAdapterItem -> {
                        holder.bindData(item.album)
                    }
                    // Header and retry rows get their own holders, never an ItemViewHolder.
                    is AdapterItem.HeadAdapterItem, is AdapterItem.RetryAdapterItem -> Unit
                }
            }
            is RetryButtonViewHolder -> {
                // Do nothing
            }
        }
    }

    /**
     * Group and album rows build the same holder class but under different view types, so
     * RecyclerView pools them separately. Any view type outside the four ordinals throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType2.HEADER_ITEM.ordinal -> HeaderViewHolder(
            LinearButtonTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
        ItemType2.GROUP_ITEM.ordinal -> ItemViewHolder(
            ImageStatsRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener
        )
        ItemType2.ALBUM_ITEM.ordinal -> ItemViewHolder(
            ImageStatsRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener
        )
        // The retry holder gets a function reference rather than the whole listener.
        ItemType2.RETRY_ITEM.ordinal -> RetryButtonViewHolder(
            SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener::onRetryClicked
        )
        else -> {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * These ordinals are the only view types onCreateViewHolder accepts, so the two mappings must
     * stay in step.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdapterItem.HeadAdapterItem -> ItemType2.HEADER_ITEM.ordinal
        is AdapterItem.ListGroupAdapterItem -> ItemType2.GROUP_ITEM.ordinal
        is AdapterItem.AlbumAdapterItem -> ItemType2.ALBUM_ITEM.ordinal
        is AdapterItem.RetryAdapterItem -> ItemType2.RETRY_ITEM.ordinal
        else -> throw IllegalArgumentException("Invalid view type")
    }

    class HeaderViewHolder(
        private val itemBinding: LinearButtonTextBinding2,
        val listener: Listener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(title: String, actionText: String?) {
            itemBinding.text.text = title

            // The action button is shown only when actionText is given; otherwise it is hidden and
            // stays hidden on later binds until a header with action text arrives.
            if (actionText != null) {
                itemBinding.actionBtn.setVisible()
                itemBinding.actionBtn.text = actionText
                itemBinding.actionBtn.setOnClickListener {
                    listener.onHeaderActionClicked()
                }
            } else {
                itemBinding.actionBtn.setGone()
            }

        }
    }

    class ItemViewHolder(
        private val binding: ImageStatsRowBinding,
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Status and date belong to album rows only and are hidden here.
         */
        fun bindData(@DrawableRes imageResource: Int, title: String, content: String) {
            binding.run {
                status.setGone()
                date.setGone()
                image.setActualImageResource(imageResource)
                // The item's title goes into the extra view and its content into the title view.
                extra.text = title
                this.title.text = content

                // Every group row reports the same callback with no argument, so the listener
                // cannot tell which group row was tapped.
                root.setOnClickListener {
                    listener.onCreateClicked()
                }


            }
        }

        fun bindData(album: Album) {
            binding.run {
                image.setImageURI(album.image)
                extra.text = album.name
                // A null song count shows as 0, and a null publish date shows as "N/A".
                title.text = itemView.context.getString(
                    R.string.album_songs_count,
                    album.songsCount ?: 0
                )

                date.setVisible()
                date.text = itemView.context.getString(
                    R.string.album_published_at,
                    album.publishAt ?: "N/A"
                )

                // The click passes the album id, not its position.
                root.setOnClickListener { listener.onItemClicked(album.id) }

                // Status checks run in priority order: blocked, then draft, then not public. A
                // blocked draft shows only the blocked label, and a null isDraft counts as not a
                // draft. Each dimmed case sets alpha 0.5.
                if (album.isBlocked) {
                    image.alpha = 0.5f
                    status.setVisible()
                    status.text = itemView.context.getString(R.string.status_blocked)
                } else if (album.isDraft == true) {
                    image.alpha = 0.5f
                    status.setVisible()
                    status.text = itemView.context.getString(R.string.status_draft)
                } else if (!album.isPublic) {
                    image.alpha = 0.5f
                    status.setVisible()
                    status.text = itemView.context.getString(R.string.status_private)
                } else {
                    // Resetting alpha and hiding the status is needed because a recycled holder
                    // may still carry an earlier album's dimming and label.
                    image.alpha = 1f
                    status.setGone()
                }
            }
        }
    }

    class AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * Headers match by title, group rows by all three fields, albums by id and retry rows
         * always; items of different subtypes never match. An album with the same id but a new
         * name is the same item with changed contents, so its row is rebound in place rather than
         * replaced.
         */
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            if (oldItem is AdapterItem.HeadAdapterItem && newItem is AdapterItem.HeadAdapterItem) {
                return oldItem.title == newItem.title
            }
            if (oldItem is AdapterItem.ListGroupAdapterItem && newItem is AdapterItem.ListGroupAdapterItem) {
                return (
                    oldItem.imageResource == newItem.imageResource &&
                        oldItem.title == newItem.title &&
                        oldItem.content == newItem.content
                    )
            }
            if (oldItem is AdapterItem.AlbumAdapterItem && newItem is AdapterItem.AlbumAdapterItem) {
                return (
                    oldItem.album.id == newItem.album.id
                )
            }
            if (oldItem is AdapterItem.RetryAdapterItem && newItem is AdapterItem.RetryAdapterItem) {
                return true
            }
            return false
        }

        /**
         * Data classes compare by fields, but RetryAdapterItem is a plain class compared by
         * identity, so two retry rows count as equal only when both are the shared instance.
         */
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem == newItem
    }

    /**
     * Only the ordinals of these constants are used, as view type integers.
     */
    enum class ItemType2 {
        HEADER_ITEM,
        GROUP_ITEM,
        ALBUM_ITEM,
        RETRY_ITEM,
    }

    sealed class AdapterItem {
        data class HeadAdapterItem(
            val title: String,
            val actionText: String? = null
        ) : AdapterItem()

        data class ListGroupAdapterItem(
            @DrawableRes
            val imageResource: Int,
            val title: String,
            val content: String
        ) : AdapterItem()

        data class AlbumAdapterItem(
            val album: Album
        ) : AdapterItem()

        class RetryAdapterItem : AdapterItem() {
            companion object {
                /**
                 * Reusing this one instance keeps retry rows equal across submitted lists.
                 */
                val instance = RetryAdapterItem()
            }
        }
    }

    /**
     * Header actions, album taps, group-row taps and retry taps each arrive through their own
     * method.
     */
    interface Listener {
        fun onHeaderActionClicked()
        fun onItemClicked(id: String)
        fun onCreateClicked()
        fun onRetryClicked()
    }
}
