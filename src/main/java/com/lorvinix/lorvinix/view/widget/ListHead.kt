/*
 * Header row that shows a title and an optional count in parentheses, configured from XML
 * attributes. The count stays hidden unless the show-count attribute is true. The title color
 * changes only when that attribute is present.
 */
package com.lorvinix.lorvinix.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.TextPairBinding
import com.lorvinix.lorvinix.R

@SuppressLint("SetTextI18n")
class ListHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: TextPairBinding =
        TextPairBinding.inflate(LayoutInflater.from(context), this)

    var title: TextView = binding.title
    var count: TextView = binding.count

    init {
        // Attribute indices: 0 count, 1 show count, 2 title, 3 title text color
        context.obtainStyledAttributes(attrs, R.styleable.ListHead).apply {
            // A missing title attribute gives an empty title rather than null.
            title.text = getText(2) ?: ""
            count.visibility = if (getBoolean(1, false)) View.VISIBLE else View.GONE
            // Without a count attribute the text becomes "(0)", even when it is hidden.
            count.text = "(${getInt(0, 0)})"


            // The hasValue check means the layout's own title color stays when the attribute is
            // absent; the dark_black fallback is only used if a present value cannot be read as a
            // color.
            if (hasValue(3)) {
                title.setTextColor(
                    getColor(
                        3,
                        ContextCompat.getColor(context, R.color.dark_black)
                    )
                )
            }
        }.recycle()
    }

    /**
     * Wraps the given text in parentheses, so "12" shows as "(12)"; the count's visibility is not
     * changed here.
     */
    fun setCount(count: String) {
        this.count.text = "($count)"
    }
}
