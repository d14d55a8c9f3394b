/*
 * Song list row that exposes its cover, tag, status, title, meta text and hide-warning views so
 * callers can fill them in. XML attributes set the initial visibility and the colors, with every
 * visibility defaulting to shown. A config object can switch all five visibilities at once later.
 * Toggling the meta text also changes the content layout's orientation and the status view's
 * bottom margin.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DraweeInfoBinding
import app.util.dpToPxInt
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R

/**
 * A customized view, support:
 * 1. tag (optional)
 * 2. status (optional)
 * 3. cover image
 * 4. title
 * 5. meta text (optional)
 * 6. hide warning
 */
class ListSong @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: DraweeInfoBinding =
        DraweeInfoBinding.inflate(LayoutInflater.from(context), this)

    val cover: SimpleDraweeView = binding.cover
    val tagIcon: ImageView = binding.tag
    /** The tag image under the name the ranking row and the playable list read it by. */
    val tag2: ImageView get() = tagIcon
    /** The same tag image as the album song picker row reads it. */
    val tagView: ImageView get() = tagIcon
    val status: TextView = binding.status
    val title: TextView = binding.title
    val metaText: TextView = binding.metaText
    val hideWarning: TextView = binding.hideWarning

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ListSong, 0, 0).apply {
            setShowMetaText(getBoolean(R.styleable.ListSong_showMetaText, true))

            // Both the tag and the status are shown unless their attributes are explicitly false.
            tagIcon.setVisibleState(getBoolean(R.styleable.ListSong_show_tag, true))
            status.setVisibleState(getBoolean(R.styleable.ListSong_show_status, true))

            // Colors are applied only when the attribute is present, so the 0 fallback never
            // replaces the layout's colors.
            if (hasValue(R.styleable.ListSong_metaTextColor)) {
                metaText.setTextColor(getColor(R.styleable.ListSong_metaTextColor, 0))
            }

            if (hasValue(R.styleable.ListSong_titleTextColor)) {
                title.setTextColor(getColor(R.styleable.ListSong_titleTextColor, 0))
            }
        }.recycle()
    }

    /**
     * With meta text shown, the content is laid out horizontally and the status view's bottom
     * margin is 0. With it hidden, the layout switches to vertical and the status view gets a 5dp
     * bottom margin. Only the bottom margin changes, and the params are assigned back so the view
     * lays itself out again.
     */
    private fun setShowMetaText(value: Boolean) {
        if (value) {
            metaText.setVisible()
            binding.contentLayout.orientation = LinearLayout.HORIZONTAL
            binding.status.apply {
                (layoutParams as MarginLayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, 0)
                }.also { layoutParams = it }
            }
        } else {
            metaText.setGone()
            binding.contentLayout.orientation = LinearLayout.VERTICAL
            val margin = context.dpToPxInt(5f)
            binding.status.apply {
                (layoutParams as MarginLayoutParams).apply {
                    setMargins(leftMargin, topMargin, rightMargin, margin)
                }.also { layoutParams = it }
            }
        }
    }

    /**
     * Applies all five flags together, which overrides whatever the XML attributes set; a default
     * config shows everything.
     */
    fun setListSongVisibilityConfig(config: ListSongVisibilityConfig) {
        tagIcon.setVisibleState(config.showTag)
        status.setVisibleState(config.showStatus)
        title.setVisibleState(config.showTitle)
        setShowMetaText(config.showMetaText)
        hideWarning.setVisibleState(config.showHideWarning)
    }

    data class ListSongVisibilityConfig(
        val showTag: Boolean = true,
        val showStatus: Boolean = true,
        val showTitle: Boolean = true,
        val showMetaText: Boolean = true,
        val showHideWarning: Boolean = true
    )
}
