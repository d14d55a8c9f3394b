/*
 * Lists options given as pairs of a string resource id and a string. Each row's title is the
 * resource text, and a click reports the pair's string through OptionListener. The click goes
 * through ActionClickListener with ord 0, which casts the holder back and calls its listener.
 */
package app.listener

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.EditingInputIconBinding

class OptionAdapter(
    val listener: OptionListener
) : ListAdapter<Pair<Int, String>, RecyclerView.ViewHolder>(OptionDiffCallback()) {

    class OptionDiffCallback : DiffUtil.ItemCallback<Pair<Int, String>>() {
        /**
         * Identity is the resource id alone, so replacing (id, "a") with (id, "b") counts as the
         * same row whose content changed, not a new row.
         */
        override fun areItemsTheSame(oldItem: Pair<Int, String>, newItem: Pair<Int, String>): Boolean {
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(oldItem: Pair<Int, String>, newItem: Pair<Int, String>): Boolean {
            return oldItem == newItem
        }
    }

    interface OptionListener {
        fun onOptionSelected(option: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = EditingInputIconBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OptionViewHolder(itemBinding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as OptionViewHolder).bind(item)
    }

    class OptionViewHolder(
        val itemBinding: EditingInputIconBinding,
        val listener: OptionListener
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Pair<Int, String>) {
            with(itemBinding.root) {
                title.text = context.getString(item.first)
                // Inside with, this is the root view, so the whole row is clickable. The holder
                // and item are passed on for the ord 0 branch to unpack.
                setOnClickListener(ActionClickListener(this@OptionViewHolder, item, 0))
            }
        }
    }
}
