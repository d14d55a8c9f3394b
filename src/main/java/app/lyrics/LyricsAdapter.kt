/*
 * Lists lyric lines under one ad banner row at position 0 and marks progress through them. Lines
 * up to selectedPosition are bold at full opacity, and later lines are plain at half opacity.
 * Lyric index i sits at adapter position i + headerCount. Setting selectedPosition rebinds only
 * the rows between the old and new values. The banner row gets an ad from adsManager when bound
 * and has it cleared when recycled.
 */
package app.lyrics

import com.lorvinix.lorvinix.R
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdPlacer
import app.ads.AdType
import app.binding.LinearFrameBinding
import app.binding.LinearTitleBinding
import app.ui.BindingViewHolder
import app.ui3.inflate
import kotlin.math.max
import kotlin.math.min

class LyricsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeBanner = 5566
    private val viewTypeItem = 55667
    private val headerCount: Int = 1

    var lyrics: List<String> = emptyList()

    /**
     * A value of -1 turns dimming off, so every line is bold. Moving from 2 to 5 rebinds adapter
     * positions 3 to 6, both ends included. Rows outside that span keep a correct style because
     * only lines between the two values change side.
     */
    var selectedPosition = 0
        set(value) {
            val oldPosition = selectedPosition
            field = value
            // Refresh every row between the old and the new position
            for (position in min(value + headerCount, oldPosition + headerCount)..max(value + headerCount, oldPosition + headerCount)) {
                notifyItemChanged(position)
            }
        }

    val adsManager = AdPlacer()

    class LyricViewHolder(itemBinding: LinearTitleBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val lyricsView: TextView = itemBinding.lyricsText
    }

    /**
     * Only position 0 is the banner, which matches a headerCount of 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            viewTypeBanner
        } else {
            viewTypeItem
        }
    }

    /**
     * One more than the lyric count, so with no lyrics only the banner row shows.
     */
    override fun getItemCount(): Int {
        return headerCount + lyrics.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeBanner) {
            val binding = LinearFrameBinding.inflate(LayoutInflater.from(parent.context), parent)
            BindingViewHolder(binding)
        } else {
            val view = parent.inflate(R.layout.row_lyrics, parent, attachToRoot = false)
            // Fails at once, naming the resource, if row_lyrics has no lyrics_text child, instead
            // of building a binding around a missing view.
            val lyricsText = ViewBindings.findChildViewById<TextView>(view, R.id.lyrics_text)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.lyrics_text)))
            val binding = LinearTitleBinding(view as LinearLayout, lyricsText)
            LyricViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BindingViewHolder -> {
                adsManager.placeAd(holder.binding.searchAds, AdType.SEARCH_BANNER)
            }
            is LyricViewHolder -> {
                // Turns the adapter position back into a lyric index by removing the banner row.
                val lyricsPosition = position - headerCount
                val context = holder.itemView.context

                val item = lyrics[lyricsPosition]
                holder.lyricsView.text = item
                // Both branches set color, alpha and typeface, so a recycled holder never keeps
                // the other branch's styling.
                if (selectedPosition != -1 && lyricsPosition > selectedPosition) {
                    holder.lyricsView.setTextColor(ContextCompat.getColor(context, R.color.primary_white))
                    holder.lyricsView.alpha = 0.5f
                    holder.lyricsView.typeface = Typeface.DEFAULT
                } else {
                    holder.lyricsView.setTextColor(ContextCompat.getColor(context, R.color.primary_white))
                    holder.lyricsView.alpha = 1f
                    holder.lyricsView.typeface = Typeface.DEFAULT_BOLD
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BindingViewHolder) {
            // Releases the ad placed for this banner view's id when its holder is recycled.
            adsManager.clear(holder.binding.searchAds.id)
        }
    }
}
