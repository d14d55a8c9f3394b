/*
 * Shows a schedule list of periods as cards or blank spacers, picking the row type by whether an
 * item is a ShowPeriod. A full bind fills in band name, time range, star icon and stage color,
 * then attaches a one-shot pre-draw listener that trims the name to the card's height after
 * layout. A partial bind carries only a new star flag. Trimming can collapse a card to one line
 * with no time row, so every full bind first restores those settings. DiffCallback lets
 * ListAdapter match ShowPeriods by id when a new list is submitted.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.binding.SpacerBinding
import app.util.dpToPx
import app.util.formatDate
import app.util.gone
import app.util.visible
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Period
import com.lorvinix.lorvinix.model.domain.ShowPeriod
import java.util.Date

class PeriodAdapter(val listener: PeriodClickListener) :
ListAdapter<Period, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val spaceViewType = 1

    /**
     * A ShowPeriod gets view type 0 and becomes a card; any other Period gets spaceViewType and
     * becomes a spacer, which onBindViewHolder leaves untouched.
     */
    override fun getItemViewType(position: Int): Int {
        val period = getItem(position)
        return if (period is ShowPeriod) 0 else spaceViewType
    }

    val ellipsis = "\u2026"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PeriodViewHolder -> {
                val period = getItem(position) as ShowPeriod
                holder.lineUpNameView.text = period.bandName
                // Recycled holders may have been collapsed by resetViewHolder to one line, zero
                // padding and a gone time view, so these lines and timeView.visible() undo that
                // before the height check runs again.
                holder.lineUpNameView.maxLines = Integer.MAX_VALUE
                holder.lineUpNameView.setPadding(0, holder.itemView.context.dpToPx(8).toInt(), 0, 0)

                holder.timeView.visible()
                holder.timeView.text = "${Date(period.startAt).formatDate(DatePattern.HOUR_MIN)} - ${Date(period.endAt).formatDate(DatePattern.HOUR_MIN)}"
                holder.timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, if (period.star) R.drawable.ic_star else 0, 0)
                // A new listener is added on each bind. It removes itself after its first pass, so
                // each bind trims the name only once.
                holder.lineUpNameView.viewTreeObserver.addOnPreDrawListener(EllipsizeOnPreDraw(holder.lineUpNameView, holder, this))

                // Set background
                holder.backgroundView.setCardBackgroundColor(period.stageColor)
                // The listener is passed period.id, not the adapter position, despite the
                // parameter name.
                holder.itemView.setOnClickListener { listener.onItemClick(period.id) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            spaceViewType -> SpaceViewHolder(SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            else -> PeriodViewHolder(CardTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * A payload is read as the new star flag. Only the icon and the cached item change, so the
     * name is not rebound and no new ellipsize pass runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        when (holder) {
            is PeriodViewHolder -> {
                // Only the first payload is used; if it is not a Boolean, the holder keeps its
                // current state.
                val star = payloads[0] as? Boolean ?: return
                holder.timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (star) R.drawable.ic_star else 0, 0)

                val item = getItem(position) as ShowPeriod
                // Writing the flag into the list's item keeps a later full bind and DiffCallback
                // in line with the icon just drawn.
                item.star = star
            }
        }
    }

    class PeriodViewHolder(itemBinding: CardTextBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val lineUpNameView = itemBinding.lineUpName
        val timeView = itemBinding.time
        val backgroundView = itemBinding.backgroundView
    }

    class SpaceViewHolder(root: View) : RecyclerView.ViewHolder(root)

    interface PeriodClickListener {
        fun onItemClick(position: Int)
    }

    // Cuts the line-up name to the lines that fit the view's height and appends an ellipsis
    class EllipsizeOnPreDraw(private val view: TextView, private val holder: RecyclerView.ViewHolder, private val adapter: PeriodAdapter)
        : ViewTreeObserver.OnPreDrawListener {

        /**
         * Returning true lets drawing go ahead in every branch. Setting the text below triggers a
         * new layout, but the listener is already removed by then, so it does not run again.
         */
        override fun onPreDraw(): Boolean {
            val availableHeight = view.height - view.paddingTop - view.paddingBottom
            val lineHeight = (view.paint.fontMetrics.bottom - view.paint.fontMetrics.top + view.lineSpacingExtra).toInt()
            val maxLines = availableHeight / lineHeight

            // If not even one line fits, the card falls back to a single line with no time row.
            if (maxLines <= 0) {
                resetViewHolder(holder as PeriodViewHolder)
            } else if (view.lineCount > maxLines) {
                val availableWidth = view.width - view.paddingLeft - view.paddingRight
                val ellipsisWidth = view.paint.measureText(adapter.ellipsis)

                // getLineEnd gives the index just past the last line that fits, and getLineStart
                // gives where that line begins.
                val lastLineText = view.layout.getLineEnd(maxLines - 1)
                val lastLineStart = view.layout.getLineStart(maxLines - 1)

                // A layout whose line bounds don't match the current text cannot be cut, so the
                // card is collapsed instead. The listener is removed here because this branch
                // returns early.
                if (lastLineText <= lastLineStart || lastLineText > view.text.length) {
                    resetViewHolder(holder as PeriodViewHolder)
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }

                var end = lastLineText
                val lastLineWidth = view.layout.getLineWidth(maxLines - 1)
                // Truncation happens only when the kept last line cannot also hold the ellipsis.
                if (lastLineWidth > availableWidth - ellipsisWidth) {
                    var start = lastLineStart
                    // Binary search for the longest prefix of the last line that still fits with
                    // the ellipsis. The text from lastLineStart to start always fits, while end is
                    // a point known not to fit. Example: with the line spanning 40 to 60 and
                    // fitting up to 52, the search steps start to 50, end to 55, start to 52 and
                    // end to 53, then stops.
                    while (start < end - 1) {
                        val middle = (start + end) / 2
                        val middleWidth = view.paint.measureText(view.text.subSequence(lastLineStart, middle).toString())
                        if (middleWidth > availableWidth - ellipsisWidth) {
                            end = middle
                        } else {
                            start = middle
                        }
                    }
                    // The longest fitting cut, 52 in the example above.
                    end = start
                }

                // If no character of the last line fits beside the ellipsis, the card is collapsed
                // rather than left showing a bare ellipsis.
                if (end <= lastLineStart) {
                    resetViewHolder(holder as PeriodViewHolder)
                } else {
                    // trim() drops whitespace at the cut so the ellipsis sits directly after the
                    // last word.
                    view.text = "${view.text.subSequence(0, end).toString().trim()}${adapter.ellipsis}"
                }
            }
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }

        companion object {
            /**
             * Shared by every collapse path: one line, no top padding, and the time view hidden
             * through gone().
             */
            fun resetViewHolder(holder: PeriodViewHolder) {
                holder.lineUpNameView.maxLines = 1
                holder.lineUpNameView.setPadding(0, 0, 0, 0)
                holder.timeView.gone()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = DiffCallback()
    }

    class DiffCallback : DiffUtil.ItemCallback<Period>() {
        /**
         * ShowPeriods are the same item when their ids match; spacers and other Periods fall back
         * to equals.
         */
        override fun areItemsTheSame(oldItem: Period, newItem: Period): Boolean = when {
            oldItem is ShowPeriod && newItem is ShowPeriod -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }

        /**
         * Stage color is not among the compared fields, so a change to it alone does not count as
         * a content change.
         */
        override fun areContentsTheSame(oldItem: Period, newItem: Period): Boolean = when {
            oldItem is ShowPeriod && newItem is ShowPeriod -> oldItem.id == newItem.id &&
                    oldItem.star == newItem.star && oldItem.bandName == newItem.bandName &&
                    oldItem.startAt == newItem.startAt && oldItem.endAt == newItem.endAt
            else -> oldItem == newItem
        }
    }
}
