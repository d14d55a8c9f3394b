package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListHeadButtonBinding2
import app.util.gone
import app.util.visible

class SectionHeaderViewHolder(private val itemBinding: ListHeadButtonBinding2) :
    RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * The button is hidden or shown on every bind, because a recycled header keeps the previous
     * state.
     */
    fun bind(title: String, onClick: (() -> Unit)? = null){
        itemBinding.head.title.text = title

        // The "more" button is only shown when there is something to do on click
        if (onClick == null){
            itemBinding.moreBtn.gone()
        } else {
            itemBinding.moreBtn.visible()
            itemBinding.moreBtn.setOnClickListener { onClick() }
        }
    }

    companion object {
        /** The action of a header that has none: its "more" button stays hidden. */
        val DEFAULT_VALUE: (() -> Unit)? = null
    }
}
