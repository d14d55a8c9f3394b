/*
 * Lists past search keywords followed by one banner-ad row. The item count is the record count
 * plus one, and getItemViewType marks the last position as the ad row. onCreateViewHolder builds
 * either an AdsViewHolder or a keyword row from that type. Keyword rows get click and long-click
 * listeners only while listener is set. The ad row is filled by an AdPlacer on bind, and its view
 * is removed from it when recycled.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdPlacer
import app.ads.AdType
import app.binding.LinearFrameBinding
import app.binding.TextRowBinding2
import app.account.TimetablesFlow
import app.callback.ProgressListener
import app.comment.interaction.IndexedClickListener
import app.ui.BindingViewHolder as AdsViewHolder
import app.ui3.ViewHelper
import app.util.setGone
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.SearchRecord

class SearchRecordAdapter(
    var records: List<SearchRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TimetablesFlow {

    /**
     * Rows bound while this is null get no click handlers. It is also what messageListener returns
     * for TimetablesFlow.
     */
    var listener: ProgressListener? = null

    override val messageListener: ProgressListener?
        get() = listener
    private val headerCount = 1
    private val adViewHelper = AdPlacer()

    /**
     * With three records the count is 4: positions 0 to 2 are keywords and position 3 is the ad.
     */
    override fun getItemCount(): Int = records.size + headerCount

    // The last row holds the search banner ad.
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            22222
        } else {
            11111
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchRecordViewHolder -> {
                // The position is captured at bind time and passed to both listeners along with
                // the keyword and its id.
                val pos = holder.adapterPosition
                val keyword = records[position].keyword
                val keywordId = records[position].id
                holder.recordText.text = keyword
                listener?.run {
                    holder.itemView.setOnClickListener(
                        IndexedClickListener(this@SearchRecordAdapter, pos, keyword, keywordId)
                    )
                    holder.itemView.setOnLongClickListener(
                        SearchRecordLongClickListener(this@SearchRecordAdapter, pos, keyword, keywordId)
                    )
                }
            }
            is AdsViewHolder -> adViewHelper.placeAd(holder.binding.searchAds, AdType.SEARCH_BANNER)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            22222 -> {
                val binding =
                    LinearFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AdsViewHolder(binding)
            }
            else -> {
                val view = ViewHelper.inflateView(parent, R.layout.text_row, parent, false)
                // Throws a NullPointerException naming the id if the inflated text_row lacks
                // recordText.
                val recordText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.recordText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.recordText)
                    )
                // A keyword row shows its keyword only: the layout's "More" belongs to the more-gigs row.
                view.findViewById<View>(R.id.moreBtn).setGone()
                SearchRecordViewHolder(TextRowBinding2(view as LinearLayout, recordText))
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is AdsViewHolder -> adViewHelper.removeView(holder.binding.searchAds.id)
        }
    }

    class SearchRecordViewHolder(itemBinding: TextRowBinding2) :
        RecyclerView.ViewHolder(itemBinding.rootLayout) {
        val recordText: AppCompatTextView = itemBinding.recordText
    }
}
