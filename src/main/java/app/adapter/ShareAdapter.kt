/*
 * Shows share options as rows of title and icon, one per entry in items. Each row's target is
 * passed with the ShareListener to MultiActionClickListener2 as its click handler. The list starts
 * empty and is filled by callers, who must notify the adapter after changing it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.MultiActionClickListener2
import com.lorvinix.lorvinix.R

class ShareAdapter(
    private val listener: ShareListener
) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    val items = mutableListOf<ShareTarget>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val target = items[position]
        val title = holder.itemView.context.getString(target.title)
        holder.titleView.text = title
        holder.iconView.setImageResource(target.icon)
        holder.itemView.setOnClickListener(MultiActionClickListener2(target, listener, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        return ShareViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lite_row, parent, false)
        )
    }

    interface ShareListener {
        fun onRepost()
        fun onCopyLink()
        fun onShare()
    }

    /**
     * Each target carries the string and drawable resource ids that onBindViewHolder resolves for
     * its row.
     */
    enum class ShareTarget(@StringRes val title: Int, @DrawableRes val icon: Int) {
        REPOST_SONG(R.string.repost_song, R.drawable.ic_icon_upload_circle),
        COPY_LINK(R.string.copy_link, R.drawable.ic_icon_link_circle),
        SHARE(R.string.share_share, R.drawable.ic_icon_share_circle)
    }

    /**
     * Views are looked up once per holder, so lite_row must contain titleView and iconView.
     */
    class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.titleView)
        val iconView: ImageView = itemView.findViewById(R.id.iconView)
    }
}
