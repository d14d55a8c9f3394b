/*
 * Shows clap history entries in a RecyclerView, one row per entry with who clapped, the song's
 * cover and name, the clap count and how long ago it happened. onCreateViewHolder inflates the row
 * layout, looks up each child view by id and wraps them in a PlayerState binding, whose views the
 * holder copies into its own fields. onBindViewHolder then fills those fields from the ClapHistory
 * at that position. Callers change the public items list directly, and nothing here notifies the
 * adapter of those changes.
 */
package app.clap4

import com.lorvinix.lorvinix.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.PlayerState
import app.platform.compat.MarkdownBoldSpans
import app.util.getRelativeOrFullDate
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.model.domain.ClapHistory

class ClapHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but onBindViewHolder casts every element to ClapHistory, so any other element
     * throws ClassCastException when it is bound.
     */
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ClapHistoryViewHolder
        val item = items[position] as ClapHistory
        // A null user means the clap came from someone not logged in, so a fixed string stands in
        // for the nickname.
        val userName = if (item.user != null) {
            item.user?.profile?.nickname
        } else {
            vh.clapDetail.context.resources.getString(R.string.clap_history_non_login_user_name)
        }
        val clapDetail = vh.clapDetail.context.resources.getString(R.string.clap_history_clap_detail, userName)

        vh.clapDetail.text = MarkdownBoldSpans.applyBoldMarkdown(clapDetail)
        vh.cover.setImageURI(item.song?.image)
        vh.songName.text = item.song?.name
        // A clap count of 3 is shown as "+3".
        vh.clapCount.text = "+${item.clapCount}"
        // When createdAt is null the time text is set to null, which clears the view.
        vh.clapTime.text = item.createdAt?.getRelativeOrFullDate()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clap_history, parent, false)
        // every child view of the item layout is required; report the first missing one
        var missingId = R.id.clap_icon
        // The clap icon only has to exist; it is not kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.clap_count
            val clapCount = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (clapCount != null) {
                missingId = R.id.clap_detail
                val clapDetail = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (clapDetail != null) {
                    missingId = R.id.clap_time
                    val clapTime = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (clapTime != null) {
                        missingId = R.id.cover
                        val cover = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId)
                        if (cover != null) {
                            missingId = R.id.song_name
                            val songName = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (songName != null) {
                                // The cast assumes the layout's root is a ConstraintLayout and
                                // throws ClassCastException if it is not.
                                val itemBinding = PlayerState(clapCount, clapDetail, clapTime, songName, view as ConstraintLayout, cover)
                                return ClapHistoryViewHolder(itemBinding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class ClapHistoryViewHolder(itemBinding: PlayerState) : RecyclerView.ViewHolder(itemBinding.root) {
        val cover = itemBinding.cover
        val songName = itemBinding.songName
        val clapCount = itemBinding.clapCount
        val clapDetail = itemBinding.clapDetail
        val clapTime = itemBinding.clapTime
    }
}
