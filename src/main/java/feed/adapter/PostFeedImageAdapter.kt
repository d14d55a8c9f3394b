/*
 * Shows a reorderable row of post images, each with an error mask and an icon that reports its
 * position. Rows are matched by image string, and a change in the error flag alone travels as an
 * ErrorImage payload, so the partial bind toggles the mask without setting the photo again. Drags
 * arrive through onItemMove, which hands a reordered copy to the listener; the shown order changes
 * only when a new list is submitted.
 */
package feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameImageBinding
import app.dragdrop.ItemMoveListener
import app.util.setVisibleState
import java.util.Collections

class PostFeedImageAdapter(
    private val listener : Listener
) : ListAdapter<PostFeedImageAdapterItem, RecyclerView.ViewHolder>(PostFeedImageAdapter.DiffCallback()),
    ItemMoveListener {

    interface Listener {
        fun onListReordered(items : List<PostFeedImageAdapterItem>)
        fun onPositionSelected(position : Int)
    }

    /**
     * Swaps two entries in a copy of currentList and leaves the adapter's own list untouched; e.g.
     * [A, B, C] with from 0 and to 2 gives [C, B, A], a swap rather than a shift, which matches a
     * move only when the two positions are adjacent.
     */
    override fun onItemMove(fromPosition : Int, toPosition : Int, viewHolder : RecyclerView.ViewHolder): Boolean {
        val list = this.currentList.toMutableList()
        Collections.swap(list, fromPosition, toPosition)
        listener.onListReordered(list)

        return true
    }

    inner class ItemViewHolder(
        val binding : FrameImageBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<PostFeedImageAdapterItem>() {

        /**
         * Two items with the same image string count as one row for the diff, whatever their id or
         * type.
         */
        override fun areItemsTheSame(oldItem : PostFeedImageAdapterItem, newItem : PostFeedImageAdapterItem): Boolean =
            oldItem.image == newItem.image

        override fun areContentsTheSame(oldItem : PostFeedImageAdapterItem, newItem : PostFeedImageAdapterItem): Boolean =
            oldItem == newItem

        /**
         * Image already matches for the same item and binding reads only image and showError, so a
         * showError difference is the whole visible change; null makes RecyclerView bind the row
         * in full.
         */
        override fun getChangePayload(oldItem : PostFeedImageAdapterItem, newItem : PostFeedImageAdapterItem): Any? {
            return when {
                oldItem.showError != newItem.showError -> PostFeedImageAdapter.ErrorImage(showError = newItem.showError)
                else -> null
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        return ItemViewHolder(FrameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        val viewHolder = holder as ItemViewHolder
        val item = getItem(position)

        viewHolder.binding.errorMask.setVisibleState(item.showError)
        viewHolder.binding.photo.setImageURI(item.image)
        // The position is read at tap time, not captured at bind, so it follows later moves; it is
        // RecyclerView.NO_POSITION (-1) when the holder no longer has an item, and that value is
        // passed on unchanged.
        viewHolder.binding.rightIcon.setOnClickListener {
            val pos = viewHolder.bindingAdapterPosition
            listener.onPositionSelected(pos)
        }
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int, payloads : MutableList<Any>) {
        val viewHolder = holder as ItemViewHolder

        // Only the first payload is checked; without an ErrorImage there, super falls back to the
        // full onBindViewHolder above.
        if (payloads.isNotEmpty() && payloads[0] is ErrorImage)
            viewHolder.binding.errorMask.setVisibleState((payloads[0] as ErrorImage).showError)
        else
            super.onBindViewHolder(viewHolder, position, payloads)
    }

    data class ErrorImage(
        val showError : Boolean
    )
}
