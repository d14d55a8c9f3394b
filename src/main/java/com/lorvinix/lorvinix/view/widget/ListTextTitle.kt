package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bold, single-line title of a list section or an editing form row.
 */
class ListTextTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTypeface(typeface, Typeface.BOLD)
        maxLines = 1
    }
}
