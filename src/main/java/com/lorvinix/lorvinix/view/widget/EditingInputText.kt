/*
 * Wraps a single EditText in a FrameLayout and seeds its text and hint from XML. The current
 * content is exposed both as the live Editable and as a String snapshot.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import app.binding.SearchInputBinding2 as SearchInputBinding
import com.lorvinix.lorvinix.R

class EditingInputText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    private val binding: SearchInputBinding =
        SearchInputBinding.inflate(LayoutInflater.from(context), this, true)

    val input: EditText = binding.input

    /**
     * Returns the EditText's live Editable, so changes made through it alter the input directly;
     * stringValue instead returns a copy of the content.
     */
    val text: Editable
        get() = binding.input.text

    /** The input's current text as a String. */
    val stringValue: String
        get() = binding.input.text.toString()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputText, 0, 0).apply {
            input.setText(getText(1))
            input.hint = getString(0)
        }.recycle()
    }
}
