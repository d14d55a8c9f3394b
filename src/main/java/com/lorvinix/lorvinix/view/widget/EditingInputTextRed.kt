/*
 * Shows one TextView inside a FrameLayout, with its text set from the first styleable attribute at
 * construction.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.FrameTextBinding
import com.lorvinix.lorvinix.R

class EditingInputTextRed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The lazy binding is first read by the inputText initializer, so inflation still happens
     * during construction, before the init block runs.
     */
    private val binding by lazy {
        FrameTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val inputText: TextView = binding.inputText

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EditingInputTextRed, 0, 0).apply {
            binding.inputText.text = getText(0)
        }.recycle()
    }
}
