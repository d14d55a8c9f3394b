/*
 * An empty-state layout whose title, description and action button are filled from XML attributes;
 * the title and button are exposed to callers.
 */
package com.lorvinix.lorvinix.view.widget.empty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import app.binding.ButtonBarBinding5
import app.util.setGone

class DefaultEmpty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {
    /**
     * Inflated in the property initializer, which runs before init, so the views exist when the
     * attributes are read.
     */
    private val binding: ButtonBarBinding5 =
        ButtonBarBinding5.inflate(LayoutInflater.from(context), this, true)

    val actionButton: MaterialButton = binding.actionButton
    val title: TextView = binding.title

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DefaultEmpty, 0, 0).apply {
            title.text = getString(2)

            // A missing description or button label hides that view instead of leaving it blank;
            // the title is set even when its value is null.
            getString(1)?.let {
                binding.description.text = it
            } ?: run {
                binding.description.setGone()
            }

            getString(0)?.let {
                actionButton.text = it
            } ?: run {
                actionButton.setGone()
            }
        }.recycle()
    }

    fun setOnButtonClickListener(listener: OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }
}
