package app.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.model.domain.LyricItem

/**
 * Lists the lines of a song's lyrics on the lyrics card screen, one row per [LyricItem]. Selected
 * lines are shown at full strength, the lines that would extend the run dimmed and the others
 * dimmer; a tap on any line goes to [Listener.onLyricItemSelected] with its position (on a line
 * apart from the run the presenter starts a new run).
 */
class ItemAdapterBase(
    val listener: Listener
) : ListAdapter<LyricItem, ItemAdapterBase.LyricViewHolder>(LyricDiffCallback()) {

    /** Told which line was tapped, so the presenter can toggle its selection. */
    interface Listener {
        fun onLyricItemSelected(position: Int)
    }

    class LyricViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LyricViewHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
            ).toInt()
            setPadding(padding * 2, padding, padding * 2, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return LyricViewHolder(textView)
    }

    override fun onBindViewHolder(holder: LyricViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.apply {
            text = item.lyric
            isSelected = item.isSelected
            alpha = if (item.isSelected) 1f else if (item.isSelectable) 0.5f else 0.3f
            setOnClickListener {
                val adapterPosition = holder.adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onLyricItemSelected(adapterPosition)
                }
            }
        }
    }

    /** Lines are the same row when their index matches, and unchanged when all fields match. */
    class LyricDiffCallback : DiffUtil.ItemCallback<LyricItem>() {
        override fun areItemsTheSame(oldItem: LyricItem, newItem: LyricItem): Boolean =
            oldItem.index == newItem.index

        override fun areContentsTheSame(oldItem: LyricItem, newItem: LyricItem): Boolean =
            oldItem == newItem
    }
}
