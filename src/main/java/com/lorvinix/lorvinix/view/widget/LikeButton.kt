/*
 * Icon-and-text view that starts out showing the filled heart icon, with both the icon tint and
 * the text colored green.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.anim.IconTextView
import com.lorvinix.lorvinix.R

class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : IconTextView(context, attrs, 0) {

    init {
        setIconWithTint(R.drawable.ic_heart_fill_24_svg, R.color.green)
        setTextColor(context.resources.getColor(R.color.green))
    }
}
