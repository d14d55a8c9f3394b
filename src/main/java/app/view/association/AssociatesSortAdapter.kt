/*
 * Shows associates as draggable rows alongside a header row and hands back their order after
 * reordering. Rows are Item values in a ListAdapter: onItemMove copies currentList, moves one
 * entry and resubmits it, and getAssociates reads the associates back out in list order. Each
 * associate row's drag handle gets an AssociateDragTouchListener that passes the holder to the
 * ItemReleaseListener on press, and the holder lifts itself through onItemSelected and drops back
 * through onItemClear.
 */
package app.view.association

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding2
import app.binding.UserListItemBinding
import app.display.UserItem
import app.dragdrop.DragItemViewHolder
import app.dragdrop.ItemMoveListener
import app.dragdrop.ItemReleaseListener
import app.util.setMarginsDp
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Associate
import java.util.ArrayList

class AssociatesSortAdapter(
        private val onStartDragListener: ItemReleaseListener
) :
        ListAdapter<AssociatesSortAdapter.Item, RecyclerView.ViewHolder>(SortDiffCallback()),
        ItemMoveListener {

    /**
     * Common parent of both holders, so onBindViewHolder can cast once and branch on the concrete
     * type.
     */
    abstract class SortBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SortAssociateViewHolder(val itemBinding: UserListItemBinding) :
            SortBaseViewHolder(itemBinding.root), DragItemViewHolder {
        /**
         * A new touch listener replaces the old one on every bind, so it always holds this holder
         * and the adapter's item count at bind time, a count that includes header rows.
         */
        fun bind(associate: Associate, itemCount: Int, onStartDragListener: ItemReleaseListener) {
            val userItem = UserItem(associate.toUser)
            itemBinding.user.apply {
                setNickName(userItem.nickname)
                setAccredited(userItem.accredited)
                setAvatarImageURI(userItem.imageUri)
                setMetaText(userItem.welcomeMessage)
            }
            itemBinding.dragButton.setOnTouchListener(
                    AssociateDragTouchListener(itemCount, onStartDragListener, this)
            )
        }

        /**
         * Raises the row by 8 while it is dragged; onItemClear sets both values back to 0.
         */
        override fun onItemSelected() {
            ViewCompat.setElevation(itemView, 8f)
            ViewCompat.setTranslationZ(itemView, 8f)
        }

        override fun onItemClear() {
            ViewCompat.setElevation(itemView, 0f)
            ViewCompat.setTranslationZ(itemView, 0f)
        }
    }

    class SortHeaderViewHolder(val itemBinding: ConstraintTextBinding2) :
            SortBaseViewHolder(itemBinding.root)

    /**
     * viewType holds a layout resource id, which onCreateViewHolder matches to pick the holder.
     */
    sealed class Item(val viewType: Int) {
        data class AssociateSortItem(val associate: Associate) :
                Item(R.layout.user_list_item)

        /**
         * The header takes its layout id from the caller, and onCreateViewHolder accepts only
         * R.layout.constraint_text for it. As a plain class it compares by identity, so a newly
         * created header counts as the same item with changed contents and is rebound.
         */
        class SortHeaderItem(viewType: Int) : Item(viewType)
    }

    class SortDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem

        /**
         * Associates match by id, any two headers match each other, and a header never matches an
         * associate.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                if (oldItem is Item.AssociateSortItem && newItem is Item.AssociateSortItem) {
                    oldItem.associate.id == newItem.associate.id
                } else {
                    oldItem is Item.SortHeaderItem &&
                            newItem is Item.SortHeaderItem
                }
    }

    override fun onItemMove(
            fromPosition: Int,
            toPosition: Int,
            viewHolder: RecyclerView.ViewHolder,
    ): Boolean {
        // A move onto position 0 is refused and returns false, so no row can be dropped into the
        // first slot.
        if (toPosition == 0) return false

        // currentList is read-only, so the move works on a copy.
        val mutList = currentList.toMutableList()

        // A quick drag may pass several rows in one call; the rows passed shift by one.
        mutList.add(toPosition, mutList.removeAt(fromPosition))

        submitList(mutList)

        return true
    }

    /**
     * Header rows are dropped; the result is a new ArrayList in the order currently shown, so it
     * reflects any drags.
     */
    fun getAssociates(): ArrayList<Associate> {
        return currentList.filterIsInstance<Item.AssociateSortItem>()
                .map {
                    it.associate
                }.toCollection(ArrayList())
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val sortHolder = holder as SortBaseViewHolder) {
            is SortHeaderViewHolder -> {
                sortHolder.itemBinding.text.let {
                    it.text = sortHolder.itemView.context.getString(R.string.associate_sort_header)
                    it.setMarginsDp(
                            marginLeft = 20f,
                            marginRight = 20f
                    )
                }

            }
            is SortAssociateViewHolder -> {
                // The cast holds as long as each item's viewType matches the holder created for
                // it.
                val item = getItem(position) as Item.AssociateSortItem
                sortHolder.bind(
                        associate = item.associate,
                        itemCount = itemCount,
                        onStartDragListener = onStartDragListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.user_list_item -> {
                UserListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    SortAssociateViewHolder(it)
                }
            }
            R.layout.constraint_text -> {
                ConstraintTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false).let {
                    SortHeaderViewHolder(it)
                }
            }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }
}
