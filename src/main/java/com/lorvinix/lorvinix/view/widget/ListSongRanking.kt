/*
 * Ranked song row that inflates list_song_item, finds a rank label and a nested ListSong child,
 * and re-exposes that child's cover, tag2, status, title and metaText so callers can reach them
 * without going through the nested widget. A layout missing either id throws during construction.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import app.binding.ListSongItemBinding
import com.lorvinix.lorvinix.R

class ListSongRanking @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    val rankText: TextView
    val cover: SimpleDraweeView
    val tag2: ImageView
    val status: TextView
    val title: TextView
    val metaText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.list_song_item, this)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val rankTextView = ViewBindings.findChildViewById<TextView>(this, R.id.rankTextView) ?: missingView(R.id.rankTextView)
        val listSong = ViewBindings.findChildViewById<ListSong>(this, R.id.song) ?: missingView(R.id.song)
        ListSongItemBinding(this, rankTextView, listSong)

        rankText = rankTextView
        // These hold the values the ListSong child exposes, so text set through this row shows in
        // the nested widget.
        cover = listSong.cover
        tag2 = listSong.tag2
        status = listSong.status
        title = listSong.title
        metaText = listSong.metaText
    }
}
