/*
 * Backs a RecyclerView list that mixes header rows, header rows with a status line, and
 * playable-item rows. getItemViewType turns each ListItem kind into a ViewType ordinal, and
 * onCreateViewHolder turns it back to choose a holder. Playable rows are created and bound by the
 * injected PlayableListContract, which also receives every playable item in the list on each bind.
 * DiffUtil matches headers by title and playable rows by id. The companion factories choose which
 * PlayableListContract implementation to wrap.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.playable.list.PlayableItemAdapter
import app.playable.list.PlayableListAdapter
import app.playable.list.PlayableListContract
import app.ui3.ViewHelper
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * The listener handles the more-click of status header rows and is also handed to the playable
 * adapters built by the factories.
 */
class SongListAdapter(
    val listener: Listener,
    private val viewHolderFactory: PlayableListContract,
) : ListAdapter<SongListAdapter.ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    sealed class ListItem {
        data class PlayableAdapterItem(val playableItem: PlayableItem) : ListItem()
        /**
         * The nullable callback is handed straight to SectionHeaderViewHolder.bind.
         */
        data class HeadAdapterItem(val title: String, val onMoreBtnClicked: (() -> Unit)?) : ListItem()
        data class HeadActionAdapterItem(val title: String, val status: String) : ListItem()

        companion object {
            /** The header row under the name the list screens use; see [HeadAdapterItem]. */
            fun HeadItem(title: String, onMoreBtnClicked: (() -> Unit)?): ListItem = HeadAdapterItem(title, onMoreBtnClicked)

            /** The song row under the name the list screens use; see [PlayableAdapterItem]. */
            fun SongItem(song: PlayableItem): ListItem = PlayableAdapterItem(song)

            /** The header row with a status line, under the name the list screens use; see [HeadActionAdapterItem]. */
            fun HeadActionItem(title: String, status: String): ListItem = HeadActionAdapterItem(title, status)
        }
    }

    /**
     * The ordinals are the integer view types, and onCreateViewHolder maps them back by index, so
     * both directions always agree on the order.
     */
    enum class ViewType {
        HEAD,
        HEAD_ACTION,
        PLAYABLE
    }

    interface Listener: PlayableItemCallback {
        fun onMoreClicked()
    }

    /** The listener the song list screens implement; the same callbacks as [Listener]. */
    interface SongListListener : Listener

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so adding a ListItem subclass requires a
        // new branch here.
        return when (getItem(position)) {
            is ListItem.HeadAdapterItem -> ViewType.HEAD.ordinal
            is ListItem.PlayableAdapterItem -> ViewType.PLAYABLE.ordinal
            is ListItem.HeadActionAdapterItem -> ViewType.HEAD_ACTION.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type outside 0..2 would throw here; only the values from getItemViewType reach
        // this method.
        return when (ViewType.entries[viewType]) {
            ViewType.HEAD -> SectionHeaderViewHolder(
                ViewHelper.createViewHolder(parent, parent, "inflate(...)")
            )
            // The holder made here must be one the same viewHolderFactory can bind in
            // onBindViewHolder.
            ViewType.PLAYABLE -> viewHolderFactory.createViewHolder(parent)
            ViewType.HEAD_ACTION -> {
                val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent)
                // Every status header row calls the same listener.onMoreClicked, with no
                // indication of which row was clicked.
                ActionViewHolder(binding) {
                    listener.onMoreClicked()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.PlayableAdapterItem -> {
                // The header rows are filtered out and a new list is built on every bind. For
                // example, with [header, A, B], binding B passes [A, B].
                viewHolderFactory.bindViewHolder(
                    holder,
                    item.playableItem,
                    currentList.filterIsInstance<ListItem.PlayableAdapterItem>().mapTo(ArrayList()) { it.playableItem }
                )
            }
            is ListItem.HeadAdapterItem -> {
                (holder as SectionHeaderViewHolder).bind(
                    item.title,
                    item.onMoreBtnClicked
                )
            }
            is ListItem.HeadActionAdapterItem -> {
                (holder as ActionViewHolder).bind(item.title, item.status)
            }
        }
    }

    /**
     * Rows of different kinds are never the same item, so a kind change always removes one row and
     * inserts another.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return when {
                oldItem is ListItem.HeadActionAdapterItem && newItem is ListItem.HeadActionAdapterItem -> {
                    oldItem.title == newItem.title
                }
                oldItem is ListItem.PlayableAdapterItem && newItem is ListItem.PlayableAdapterItem -> {
                    oldItem.playableItem.id == newItem.playableItem.id
                }
                oldItem is ListItem.HeadAdapterItem && newItem is ListItem.HeadAdapterItem -> {
                    oldItem.title == newItem.title
                }
                else -> false
            }
        }

        /**
         * This is data-class equality, so for HeadAdapterItem it also compares the callback. A
         * header given a different function object counts as changed and is rebound.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * SongItemBinder reads showMetaText, customMetaTextProvider and placeHolder from this config.
     */
    data class ListSongConfig(
        val showMetaText: Boolean = true,
        val customMetaTextProvider: ((PlayableItem) -> String?)? = null,
        val showNavigationBtn: Boolean = true,
        @DrawableRes val navigationIcon: Int = R.drawable.ic_nav_back_list,
        /** Cover shown while the item's image loads or when it has none; null keeps the view's own. */
        @DrawableRes val placeHolder: Int? = null
    )

    /**
     * create wraps a PlayableListAdapter, and createWithDefaults wraps a PlayableItemAdapter with
     * a default config. Both pass false as the third argument.
     */
    companion object SongListAdapterFactory {
        fun create(config: ListSongConfig, listener: Listener): SongListAdapter {
            val playableAdapter = PlayableListAdapter(config, listener, false)
            return SongListAdapter(listener, playableAdapter)
        }
        
        fun createWithDefaults(config: ListSongConfig = ListSongConfig(), listener: Listener): SongListAdapter {
            val playableAdapter = PlayableItemAdapter(config, listener, false)
            return SongListAdapter(listener, playableAdapter)
        }
    }

    /**
     * This replaces the whole list with playable rows only, dropping any header rows; DiffUtil
     * then matches the rows by id.
     */
    fun submitSongs(songs: List<PlayableItem>) {
        submitList(songs.map { ListItem.PlayableAdapterItem(it) })
    }
}
