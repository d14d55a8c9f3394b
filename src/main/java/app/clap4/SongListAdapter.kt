/*
 * Shows songs in a RecyclerView through ListAdapter, so new lists are submitted and compared with
 * SongDiffCallback rather than edited in place. onCreateViewHolder builds a SongItemBinding by
 * hand from a title text and a ListSong widget. onBindViewHolder fills the title with the
 * formatted profit config reason, and fills the widget's cover, title and meta text from the Song.
 * Items are typed Any, but every path casts them to Song.
 */
package app.clap4

import com.lorvinix.lorvinix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SongItemBinding
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSong

class SongListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(SongDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SongViewHolder
        // Any element that is not a Song throws ClassCastException here.
        val item = getItem(position) as Song
        // show the profit config reason, if any
        vh.binding.titleText.text =
                item.profitConfig?.reason?.let {
                    vh.itemView.context.getString(R.string.common_view_congifReason,
                    it)
                }
        vh.binding.song.apply {
            cover.setImageURI(item.image)
            title.text = item.name
            metaText.text = item.user?.profile?.nickname
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each id is stored before its lookup, so the exception below names the view that was not
        // found.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.song_item, parent, false)
        // every child view of the item layout is required; report the first missing one
        var missingId = R.id.title_text
        val titleText = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (titleText != null) {
            missingId = R.id.song
            val song = ViewBindings.findChildViewById<ListSong>(view, missingId)
            if (song != null) {
                // The root view must be a ConstraintLayout, or the cast throws.
                val binding = SongItemBinding(view as ConstraintLayout, titleText, song)
                return SongViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class SongViewHolder(
        val binding: SongItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * This adapter does not override getItemViewType, so every row gets the default view
             * type 0, which matches this value.
             */
            const val viewType = 0
        }
    }

    class SongDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Both callbacks cast to Song. Here two items count as the same only if they are the same
         * instance, while the contents check below compares nothing but id.
         */
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any): Boolean {
            oldItem as Song
            newItem as Song
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any): Boolean {
            oldItem as Song
            newItem as Song
            return oldItem.id == newItem.id
        }
    }
}
