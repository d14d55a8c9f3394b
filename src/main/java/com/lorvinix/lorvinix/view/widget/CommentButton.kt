/*
 * Builds an icon-and-text button for comments, giving the comment icon a grey tint and the label
 * the same grey at construction.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import com.lorvinix.lorvinix.R
import app.ui.anim.IconTextView

class CommentButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    IconTextView(context, attrs, 0) {

    init {
        setIconWithTint(R.drawable.icon_news_comment, R.color.color_FFbdbdbd)
        setTextColor(context.resources.getColor(R.color.color_FFbdbdbd))
    }
}
