/*
 * Shows an exclusive-comment header of two text lines, both built from one fan-name string. The
 * base delegate accepts only this class's AdapterItem. createViewHolder inflates a two-text layout
 * whose holder carries no listener. bindItem formats the same name into two different string
 * resources.
 */
package app.comment4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Entity2
import app.adapter.AdapterDelegate
import app.binding.LinearTextPairBinding
import app.list.ListItem
import com.lorvinix.lorvinix.R

class FansNameAdapter :
    AdapterDelegate<FansNameAdapter.AdapterItem, FansNameAdapter.ExclusiveCommentViewHolder>(
        { it is AdapterItem }
    ) {

    override fun bindItem(
        item: Entity2,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any?>
    ) {
        // The delegate is only handed the items its validator accepted, with its own holders.
        val model = item as AdapterItem
        val viewHolder = holder as ExclusiveCommentViewHolder
        val fansName = model.content
        viewHolder.itemBinding.apply {
            // An empty name is replaced by the unknown_fan string before formatting, in both
            // lines. A non-empty blank name, such as a single space, is passed through unchanged.
            second.text = viewHolder.itemView.context.getString(
                R.string.exclusive_post_author,
                fansName.ifEmpty { root.context.getString(R.string.unknown_fan) }
            )
            first.text = viewHolder.itemView.context.getString(
                R.string.exclusive_comment_fans_name,
                fansName.ifEmpty { root.context.getString(R.string.unknown_fan) }
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding =
            LinearTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExclusiveCommentViewHolder(itemBinding)
    }

    // The id defaults to a fixed string, so all items built without an explicit id share it.
    data class AdapterItem(
        override val id: String = "ExclusiveComment",
        val content: String
    ) : ListItem

    class ExclusiveCommentViewHolder(val itemBinding: LinearTextPairBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
