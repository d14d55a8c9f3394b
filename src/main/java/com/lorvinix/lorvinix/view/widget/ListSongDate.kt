/*
 * Custom row that inflates the simple_item layout into itself, looks up its required child views,
 * exposes six of them as public properties, and fills two of its texts from XML attributes. Every
 * lookup happens once, in the constructor, so a layout that lacks any required id fails while the
 * view is being built.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import app.binding.SimpleItemBinding
import com.lorvinix.lorvinix.R

class ListSongDate @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    val songDate: TextView
    val songMonth: TextView
    val cover: SimpleDraweeView
    val status: TextView
    val title: TextView
    val metaText: TextView

    init {
        // With a non-null root and no attach flag, the children are attached directly to this
        // view, which is why every lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.simple_item, this)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Because missingView returns Nothing, each elvis branch type-checks, and every local
        // below is non-null.
        val coverView = ViewBindings.findChildViewById<SimpleDraweeView>(this, R.id.avatar) ?: missingView(R.id.avatar)
        val metaTextView = ViewBindings.findChildViewById<TextView>(this, R.id.metaTextView) ?: missingView(R.id.metaTextView)
        val songDateView = ViewBindings.findChildViewById<TextView>(this, R.id.songDateView) ?: missingView(R.id.songDateView)
        val songMonthView = ViewBindings.findChildViewById<TextView>(this, R.id.songMonthView) ?: missingView(R.id.songMonthView)
        // Checked for presence only and not kept.
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.listSongDateLinearLayout) ?: missingView(R.id.listSongDateLinearLayout)
        val statusView = ViewBindings.findChildViewById<TextView>(this, R.id.nameText) ?: missingView(R.id.nameText)
        val titleView = ViewBindings.findChildViewById<TextView>(this, R.id.subtitleText) ?: missingView(R.id.subtitleText)
        SimpleItemBinding(this, coverView, metaTextView, songDateView, songMonthView, statusView, titleView)

        songMonth = songMonthView
        songDate = songDateView
        cover = coverView
        status = statusView
        title = titleView
        metaText = metaTextView

        // Index 1 of the styleable fills title and index 0 fills metaText. An unset attribute
        // yields null, which leaves the text empty. recycle must come after the last read.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ListSongDate)
        title.text = a.getString(1)
        metaText.text = a.getString(0)
        a.recycle()
    }
}
