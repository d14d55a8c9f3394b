package app.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.playable.list.ItemClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * Grid or horizontal list of playable items (playlists, albums, songs) with an optional title
 * header, a loading row and an error row. A tap on an item goes to [Listener.onPlayableItemClick];
 * a tap on the cover plays the item from the shown list through
 * [Listener.showRecommendedItem].
 *
 * itemsPerScreen: in a horizontal list each card is the list's width divided by this number; in
 * a grid or vertical list the layout manager sizes the cards.
 */
class ItemListController(
    val listener: Listener,
    val config: AdapterConfig? = null,
    val itemsPerScreen: Int = 2,
) : ListAdapter<ItemListController.Item, RecyclerView.ViewHolder>(ItemDiff) {

    interface Listener {
        /** An item was tapped; view is the tapped card. */
        fun onPlayableItemClick(view: View?, playableItem: PlayableItem)

        /** Plays target, queued with the other shown items. */
        fun showRecommendedItem(target: PlayableItem, list: ArrayList<PlayableItem>)

        /** The action of the title header was tapped. */
        fun onHeaderActionClick()
    }

    /**
     * maxTitleLines: lines of an item's name; mapper: applied to each submitted item.
     */
    open class AdapterConfig(
        val maxTitleLines: Int = 2,
        val mapper: ((Item) -> Item)? = null,
    )

    class Config(maxTitleLines: Int, mapper: (Item) -> Item) : AdapterConfig(maxTitleLines, mapper)

    enum class ViewType { PLAYABLE_ITEM, TITLE, TITLE_AND_DESCRIPTION, LOADING, ERROR }

    sealed class Item(val viewType: ViewType) {
        data class PlayableListItem(val playableItem: PlayableItem) : Item(ViewType.PLAYABLE_ITEM)
        data class Title(val title: String) : Item(ViewType.TITLE)
        data class TitleAndDescription(val title: String, val description: String) : Item(ViewType.TITLE_AND_DESCRIPTION)
        object Loading : Item(ViewType.LOADING)
        object Error : Item(ViewType.ERROR)
    }

    /**
     * What an item's click handlers need: the listener to report to and the holder of the card.
     */
    class ItemListConfig(val listener: Listener, val holder: RecyclerView.ViewHolder)

    override fun submitList(list: List<Item>?) {
        val mapper = config?.mapper
        super.submitList(if (mapper == null || list == null) list else list.map(mapper))
    }

    /**
     * Shows the items under a title header; a null title shows the items alone.
     */
    fun submitItems(title: String?, items: List<PlayableItem>) {
        val header = title?.let { listOf(Item.Title(it)) } ?: emptyList()
        submitList(header + items.map { Item.PlayableListItem(it) })
    }

    fun setItems(title: String?, items: List<PlayableItem>) = submitItems(title, items)

    fun setPlaylist(title: String?, items: List<PlayableItem>) = submitItems(title, items)

    fun submitSections(albumItemSection: String?, itemSection: List<PlayableItem>) = submitItems(albumItemSection, itemSection)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (ViewType.values()[viewType]) {
            ViewType.PLAYABLE_ITEM -> {
                val card = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val horizontal = (parent as? RecyclerView)?.layoutManager
                    ?.let { it is LinearLayoutManager && it.orientation == RecyclerView.HORIZONTAL } ?: false
                card.layoutParams = RecyclerView.LayoutParams(
                    if (horizontal && parent.width > 0) parent.width / itemsPerScreen.coerceAtLeast(1) else ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val cover = SimpleDraweeView(context).apply { aspectRatio = 1f }
                card.addView(cover, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                val name = TextView(context).apply { maxLines = config?.maxTitleLines ?: 2 }
                card.addView(name)
                PlayableViewHolder(card, cover, name)
            }
            ViewType.TITLE, ViewType.TITLE_AND_DESCRIPTION -> {
                val header = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                val title = TextView(context)
                val description = TextView(context)
                header.addView(title)
                header.addView(description)
                TitleViewHolder(header, title, description)
            }
            ViewType.LOADING -> object : RecyclerView.ViewHolder(ProgressBar(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
            ViewType.ERROR -> object : RecyclerView.ViewHolder(TextView(context).apply {
                gravity = Gravity.CENTER
                setText(com.lorvinix.lorvinix.R.string.connection_check_network_connection_try_again)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Item.PlayableListItem -> {
                val viewHolder = holder as PlayableViewHolder
                val playable = item.playableItem
                viewHolder.cover.setImageURI(playable.image)
                viewHolder.name.text = playable.name
                val owner = ItemListConfig(listener, viewHolder)
                // Tapping the card opens the item; tapping its cover plays it with the shown items.
                viewHolder.itemView.setOnClickListener { listener.onPlayableItemClick(it, playable) }
                viewHolder.cover.setOnClickListener { ItemClickListener(owner, 2, playable, shownItems()).onClick(it) }
            }
            is Item.Title -> {
                val viewHolder = holder as TitleViewHolder
                viewHolder.title.text = item.title
                viewHolder.description.visibility = View.GONE
                viewHolder.itemView.setOnClickListener { listener.onHeaderActionClick() }
            }
            is Item.TitleAndDescription -> {
                val viewHolder = holder as TitleViewHolder
                viewHolder.title.text = item.title
                viewHolder.description.text = item.description
                viewHolder.description.visibility = View.VISIBLE
            }
            Item.Loading, Item.Error -> Unit
        }
    }

    /** The playable items currently shown, in order. */
    private fun shownItems(): ArrayList<PlayableItem> =
        currentList.filterIsInstance<Item.PlayableListItem>().mapTo(ArrayList()) { it.playableItem }

    class PlayableViewHolder(view: View, val cover: SimpleDraweeView, val name: TextView) : RecyclerView.ViewHolder(view)

    class TitleViewHolder(view: View, val title: TextView, val description: TextView) : RecyclerView.ViewHolder(view)

    private object ItemDiff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            if (oldItem is Item.PlayableListItem && newItem is Item.PlayableListItem) {
                oldItem.playableItem.id == newItem.playableItem.id
            } else {
                oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
