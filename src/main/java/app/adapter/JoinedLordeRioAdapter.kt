/*
 * Feeds a RecyclerView list of joined fan clubs made of a header row, member rows and placeholder
 * rows, and each item carries its own layout resource as its view type. getItemViewType passes
 * that layout to onCreateViewHolder, which inflates it and picks the holder class from it, so an
 * item's viewType and that mapping must agree. onBindViewHolder gives the header a fixed label and
 * hides its button, binds member rows, and leaves placeholders as inflated. Join-button clicks go
 * to the listener given to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.gone
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import com.lorvinix.lorvinix.view.widget.ListHead

class JoinedLordeRioAdapter(
    val listener: JoinedLordeRioListener
) : ListAdapter<JoinedLordeRioAdapter.JoinedLordeRioItem, JoinedLordeRioAdapter.JoinedLordeRioViewHolder>(
    JoinedLordeRioDiffCallback()
) {

    /**
     * Receives the club owner's username from a member row's join button, not a club id, and is
     * not called when that username is null.
     */
    interface JoinedLordeRioListener {
        fun onLordeRioClick(lordeRioId: String)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: JoinedLordeRioViewHolder, position: Int) {
        when (holder) {
            is LordeRioHeaderViewHolder -> {
                // The header row ignores its item and shows the same joined label on every bind,
                // with its button hidden each time.
                holder.header.title.text =
                    holder.itemView.context.getString(R.string.lorderio_me_joined_label)
                holder.moreButton.gone()
            }
            is LordeRioMemberViewHolder -> {
                // The cast holds because a member holder is created only for the member layout,
                // which is LordeRioMemberItem's view type.
                val item = getItem(position) as JoinedLordeRioItem.LordeRioMemberItem
                holder.bind(item.lordeRioMember, listener)
            }
            is PlaceholderViewHolder -> {}
        }
    }

    // The view type is the layout resource of the item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinedLordeRioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.list_head_button -> LordeRioHeaderViewHolder(view)
            // Any other layout, such as the placeholder layout, gets a bare PlaceholderViewHolder.
            R.layout.item_top_follow_joined_fan_club -> LordeRioMemberViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
    }

    class JoinedLordeRioDiffCallback : DiffUtil.ItemCallback<JoinedLordeRioItem>() {
        override fun areItemsTheSame(oldItem: JoinedLordeRioItem, newItem: JoinedLordeRioItem) =
            when (oldItem) {
                is JoinedLordeRioItem.LordeRioMemberItem -> {
                    // Member rows match by member id, so a member whose other fields change is
                    // rebound in place rather than removed and reinserted; header and placeholder
                    // items match any item of their own class.
                    newItem is JoinedLordeRioItem.LordeRioMemberItem &&
                            newItem.lordeRioMember.id == oldItem.lordeRioMember.id
                }
                is JoinedLordeRioItem.HeaderItem -> newItem is JoinedLordeRioItem.HeaderItem
                is JoinedLordeRioItem.PlaceholderItem -> newItem is JoinedLordeRioItem.PlaceholderItem
            }

        /**
         * LordeRioMemberItem is a data class and compares by field. HeaderItem and PlaceholderItem
         * compare by identity, so only the same instance counts as unchanged.
         */
        override fun areContentsTheSame(oldItem: JoinedLordeRioItem, newItem: JoinedLordeRioItem) =
            oldItem == newItem
    }

    sealed class JoinedLordeRioItem(val viewType: Int) {
        data class LordeRioMemberItem(val lordeRioMember: LordeRioMember) : JoinedLordeRioItem(
            viewType = R.layout.item_top_follow_joined_fan_club
        )

        /**
         * header and placeholder are shared instances, and submitting them rather than new ones
         * lets areContentsTheSame treat them as unchanged and skip a rebind.
         */
        class HeaderItem(viewType: Int = R.layout.list_head_button) : JoinedLordeRioItem(viewType) {
            companion object {
                val header = HeaderItem()
            }
        }

        class PlaceholderItem(viewType: Int = R.layout.item_top_follow_placeholder) :
            JoinedLordeRioItem(viewType) {
            companion object {
                val placeholder = PlaceholderItem()
            }
        }
    }

    abstract class JoinedLordeRioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class LordeRioMemberViewHolder(itemView: View) : JoinedLordeRioViewHolder(itemView) {
        private val cover: SimpleDraweeView = itemView.findViewById(R.id.cover)
        private val joinButton: TextView = itemView.findViewById(R.id.button_join)
        fun bind(lordeRioMember: LordeRioMember, listener: JoinedLordeRioListener) {
            // Every field is cleared first because the holder is recycled; a member with no club,
            // or a club with no cover, would otherwise keep the previous row's image, label and
            // click action.
            cover.setImageURI(null as String?)
            joinButton.text = null
            joinButton.setOnClickListener(null)
            lordeRioMember.lordeRio?.let { lordeRio ->
                lordeRio.cover?.let { cover.setImageURI(it) }
                // The button label is the enter text formatted with the club's name.
                val label = itemView.context.getString(R.string.lorderio_me_enter_label, lordeRio.name)
                joinButton.text = label
                // The click passes the fan club owner's username, which names the club's page.
                joinButton.setOnClickListener {
                    listener.onLordeRioClick(lordeRio.user?.username ?: return@setOnClickListener)
                }
            }
        }
    }

    class LordeRioHeaderViewHolder(itemView: View) : JoinedLordeRioViewHolder(itemView) {
        val header: ListHead = itemView.findViewById(R.id.header)
        val moreButton: TextView = itemView.findViewById(R.id.button)
    }

    class PlaceholderViewHolder(itemView: View) : JoinedLordeRioViewHolder(itemView)
}
