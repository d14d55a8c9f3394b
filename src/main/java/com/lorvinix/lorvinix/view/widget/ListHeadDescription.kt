/*
 * Two-text row whose title and description properties push each assignment straight into the
 * inflated text views. Initial values come from XML attributes, and a missing attribute becomes an
 * empty string.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.TextPairBinding2
import com.lorvinix.lorvinix.R

class ListHeadDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: TextPairBinding2 =
        TextPairBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * The title is shown in the right-hand text view.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.rightText.text = value
        }

    /**
     * The description is shown in the left-hand text view.
     */
    var description: String = ""
        set(value) {
            field = value
            binding.leftText.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ListHeadDescription, 0, 0).apply {
            title = getString(R.styleable.ListHeadDescription_description_title) ?: ""
            description = getString(R.styleable.ListHeadDescription_description) ?: ""
        }.recycle()
    }
}
