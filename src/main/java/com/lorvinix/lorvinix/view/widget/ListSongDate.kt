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

/**
 * Row showing a song with a separate day and month label. The layout is inflated straight into
 * this view, so child lookups search this view itself.
 */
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
        LayoutInflater.from(context).inflate(2131558874, this)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val coverView = ViewBindings.findChildViewById<SimpleDraweeView>(this, 2131362404) ?: missingView(2131362404)
        val metaTextView = ViewBindings.findChildViewById<TextView>(this, 2131363196) ?: missingView(2131363196)
        val songDateView = ViewBindings.findChildViewById<TextView>(this, 2131363738) ?: missingView(2131363738)
        val songMonthView = ViewBindings.findChildViewById<TextView>(this, 2131363743) ?: missingView(2131363743)
        ViewBindings.findChildViewById<LinearLayout>(this, 2131363747) ?: missingView(2131363747)
        val statusView = ViewBindings.findChildViewById<TextView>(this, 2131363809) ?: missingView(2131363809)
        val titleView = ViewBindings.findChildViewById<TextView>(this, 2131363938) ?: missingView(2131363938)
        SimpleItemBinding(this, coverView, metaTextView, songDateView, songMonthView, statusView, titleView)

        songMonth = songMonthView
        songDate = songDateView
        cover = coverView
        status = statusView
        title = titleView
        metaText = metaTextView

        // Index 1 is the title and index 0 is the meta text. An absent attribute gives null, which
        // leaves that TextView empty.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ListSongDate)
        title.text = a.getString(1)
        metaText.text = a.getString(0)
        // The TypedArray must not be read after this call, so every attribute is read above.
        a.recycle()
    }
}
