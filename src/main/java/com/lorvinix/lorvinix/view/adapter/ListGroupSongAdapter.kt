package com.lorvinix.lorvinix.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.PlayableItem

/**
 * The cards of one group of playables, such as the playlists of a playlist section: cover, name
 * and a subtitle that [AdapterConfig.subtitle] makes from the item (the artist's name, say). A tap
 * on a card opens the item through [Listener.onPlayableItemClick]. In a horizontal group
 * ([isHorizontal]) each card takes a fixed share of the list's width, so the next card peeks in.
 */
class ListGroupSongAdapter(
    val listener: Listener,
    val isHorizontal: Boolean,
    val config: AdapterConfig
) : ListAdapter<ListGroupSongAdapter.Item, ListGroupSongAdapter.CardViewHolder>(ItemDiff) {

    interface Listener {
        /** A card was tapped; view is the tapped card. */
        fun onPlayableItemClick(view: View?, playableItem: PlayableItem)
    }

    /** maxTitleLines: lines of a card's name; subtitle: the text under the name, from the item. */
    class AdapterConfig(val maxTitleLines: Int, val subtitle: (PlayableItem) -> Any?)

    sealed class Item {
        data class PlayableListItem(val playableItem: PlayableItem) : Item()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val context = parent.context
        val card = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Two and a half cards fit across a horizontal group.
        val width = if (isHorizontal && parent.width > 0) (parent.width / 2.5f).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        card.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cover = SimpleDraweeView(context).apply { aspectRatio = 1f }
        card.addView(cover, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val name = TextView(context).apply { maxLines = config.maxTitleLines }
        val subtitle = TextView(context).apply { maxLines = 1 }
        card.addView(name)
        card.addView(subtitle)
        return CardViewHolder(card, cover, name, subtitle)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val playable = (getItem(position) as Item.PlayableListItem).playableItem
        holder.cover.setImageURI(playable.image)
        holder.name.text = playable.name
        val subtitle = config.subtitle(playable)?.toString()
        holder.subtitle.text = subtitle
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener.onPlayableItemClick(it, playable) }
    }

    class CardViewHolder(view: View, val cover: SimpleDraweeView, val name: TextView, val subtitle: TextView) :
        RecyclerView.ViewHolder(view)

    private object ItemDiff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            (oldItem as Item.PlayableListItem).playableItem.id == (newItem as Item.PlayableListItem).playableItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
