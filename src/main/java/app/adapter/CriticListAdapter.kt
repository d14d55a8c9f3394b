/*
 * Turns a list of CriticItem values into rows that are built in code rather than inflated.
 * getItemViewType maps each sealed subtype to one of five integer types. onCreateViewHolder builds
 * a review row, a bare progress bar, or one TextView used for the header, empty and retry types,
 * and onBindViewHolder casts the holder to the class that type produced. Every tap goes out
 * through the single CriticActionListener given at construction, and CriticDiff keys reviews by id
 * so a changed review is rebound in place.
 */
package app.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Critic
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Song

/**
 * List of critic reviews with an optional song header and a loading, empty or retry row at the
 * end. A review row shows the critic and the review message; the critic opens the critic, the
 * row opens the review, and the reviewed song (when the review is about one) is played or opened.
 */
class CriticListAdapter(
    val listener: CriticActionListener
) : ListAdapter<CriticListAdapter.CriticItem, RecyclerView.ViewHolder>(CriticDiff) {

    /**
     * The adapter keeps no click state of its own; each handler set in onBindViewHolder calls one
     * of these methods with data captured at bind time.
     */
    interface CriticActionListener {
        fun onMoreClick()
        fun onSongPlayClick(song: Song, animationView: View)
        fun onSongClick(song: Song)
        fun onCriticClick(critic: Critic)
        fun onCriticReviewClick(criticReview: CriticReview)
        fun onRetryClick()
    }

    /**
     * Being sealed lets the when expressions in getItemViewType and onBindViewHolder cover every
     * case with no else branch, so a new subtype will not compile until both handle it.
     */
    sealed class CriticItem {
        data class HeaderItem(val title: String) : CriticItem()
        data class CnCriticReviewItem(val criticReview: CriticReview) : CriticItem()
        object LoadingItem : CriticItem()
        object EmptyItem : CriticItem()
        object RetryItem : CriticItem()
    }

    /**
     * A review row. loadPending is set while a page load started from this row is running.
     */
    class CriticListViewHolder(
        view: View,
        val avatar: SimpleDraweeView,
        val name: TextView,
        val message: TextView,
    ) : RecyclerView.ViewHolder(view) {
        var loadPending = false
    }

    /**
     * One holder class serves the header, empty and retry view types, since each of those rows is
     * a single TextView.
     */
    class TextViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CriticItem.HeaderItem -> TYPE_HEADER
        is CriticItem.CnCriticReviewItem -> TYPE_REVIEW
        /**
         * The object subtypes are matched by equality rather than by type; as singletons this
         * selects exactly the same cases.
         */
        CriticItem.LoadingItem -> TYPE_LOADING
        CriticItem.EmptyItem -> TYPE_EMPTY
        CriticItem.RetryItem -> TYPE_RETRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Made afresh on each call and used by only the one branch that runs, so no two rows share
        // a LayoutParams object.
        val fullWidth = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return when (viewType) {
            TYPE_REVIEW -> {
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = fullWidth
                }
                val avatar = SimpleDraweeView(context)
                // 48dp turned into pixels: at density 2.0 the avatar is 48 * 2.0 = 96 pixels
                // square.
                val size = (48 * context.resources.displayMetrics.density).toInt()
                row.addView(avatar, LinearLayout.LayoutParams(size, size))
                val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val name = TextView(context)
                val message = TextView(context).apply { maxLines = 3 }
                texts.addView(name)
                texts.addView(message)
                // Width 0 with weight 1 lets the text column take all the width the avatar leaves.
                row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                CriticListViewHolder(row, avatar, name, message)
            }
            // The progress row has no fields to fill, so an anonymous holder is enough;
            // onBindViewHolder does nothing for it.
            TYPE_LOADING -> object : RecyclerView.ViewHolder(ProgressBar(context).apply { layoutParams = fullWidth }) {}
            else -> TextViewHolder(TextView(context).apply {
                layoutParams = fullWidth
                // The header keeps default gravity, while the empty and retry messages are
                // centred.
                if (viewType != TYPE_HEADER) gravity = Gravity.CENTER
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CriticItem.HeaderItem -> (holder as TextViewHolder).text.apply {
                text = item.title
                // The whole header row is the tap target for onMoreClick.
                setOnClickListener { listener.onMoreClick() }
            }
            is CriticItem.CnCriticReviewItem -> {
                val viewHolder = holder as CriticListViewHolder
                val review = item.criticReview
                viewHolder.avatar.setImageURI(review.critic.cover)
                viewHolder.name.text = review.critic.name
                // A review without content leaves the message blank.
                viewHolder.message.text = review.feed.content?.message
                viewHolder.avatar.setOnClickListener { listener.onCriticClick(review.critic) }
                viewHolder.itemView.setOnClickListener { listener.onCriticReviewClick(review) }
                // A review about a song: the message plays it, a long press on the row opens it.
                val song = review.feed.content?.actionObject as? Song
                // A message tap calls onSongClick, and a long press on the row calls
                // onSongPlayClick with the avatar as the animation view; returning true consumes
                // the long press. The else branch clears both handlers so that a recycled review
                // row cannot act on a song from an earlier bind.
                if (song != null) {
                    viewHolder.message.setOnClickListener { listener.onSongClick(song) }
                    viewHolder.itemView.setOnLongClickListener {
                        listener.onSongPlayClick(song, viewHolder.avatar)
                        true
                    }
                } else {
                    viewHolder.message.setOnClickListener(null)
                    viewHolder.itemView.setOnLongClickListener(null)
                }
            }
            CriticItem.EmptyItem -> (holder as TextViewHolder).text.apply {
                setText(R.string.content_not_exist)
                setOnClickListener(null)
            }
            CriticItem.RetryItem -> (holder as TextViewHolder).text.apply {
                setText(R.string.connection_check_network_connection_try_again)
                setOnClickListener { listener.onRetryClick() }
            }
            // The progress bar needs no data.
            CriticItem.LoadingItem -> Unit
        }
    }

    private object CriticDiff : DiffUtil.ItemCallback<CriticItem>() {
        override fun areItemsTheSame(oldItem: CriticItem, newItem: CriticItem): Boolean =
            if (oldItem is CriticItem.CnCriticReviewItem && newItem is CriticItem.CnCriticReviewItem) {
                // Reviews count as the same row when their ids match, so an edited review is
                // redrawn in place. Other items compare with ==, by value for HeaderItem and by
                // identity for the objects.
                oldItem.criticReview.id == newItem.criticReview.id
            } else {
                oldItem == newItem
            }

        /**
         * Data-class equality, so the row is rebound whenever the wrapped CriticReview is not
         * equal to the old one.
         */
        override fun areContentsTheSame(oldItem: CriticItem, newItem: CriticItem): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * The five values must stay distinct; they are used only inside this adapter.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_REVIEW = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_EMPTY = 3
        private const val TYPE_RETRY = 4
    }
}
