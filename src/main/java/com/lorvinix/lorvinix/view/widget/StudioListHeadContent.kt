/*
 * A header with a title line and a content line, each with an optional icon button. Every property
 * setter stores its value and pushes it straight into the inflated binding, and init reads all
 * seven attributes through those setters, so XML and code configure the view the same way.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.DualButtonBinding
import com.lorvinix.lorvinix.R

class StudioListHeadContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {
    /**
     * The property initializers below write their backing fields directly without running the
     * setters, so binding is not touched until init assigns it.
     */
    val binding: DualButtonBinding
    var title: String = ""
        set(value) {
            field = value
            binding.firstLabel.text = value
        }
    var showButton: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden button gives up its space in the constraint
            // layout.
            binding.firstButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    var buttonText: String = ""
        set(value) {
            field = value
            binding.firstButton.setText(value)
        }

    @DrawableRes
    var buttonIcon: Int = 0
        set(value) {
            field = value
            binding.firstButton.setIcon(ContextCompat.getDrawable(context, value))
        }

    var content: String = ""
        set(value) {
            field = value
            binding.secondLabel.text = value
        }

    var showContentButton: Boolean = false
        set(value) {
            field = value
            binding.secondButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    @DrawableRes
    var contentButtonIcon: Int = 0
        set(value) {
            field = value
            binding.secondButton.setIcon(ContextCompat.getDrawable(context, value))
        }

    init {
        binding = DualButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Missing text attributes become empty strings and missing booleans become false, so both
        // buttons start hidden unless the XML asks for them; missing icons fall back to the plus
        // and edit drawables.
        this.context.obtainStyledAttributes(attrs, R.styleable.StudioListHeadContent, 0, 0).apply {
            title = getText(6)?.toString() ?: ""
            showButton = getBoolean(4, false)
            buttonText = getText(1)?.toString() ?: ""
            buttonIcon = getResourceId(0, R.drawable.icons8_plus_math)
            content = getText(2)?.toString() ?: ""
            showContentButton = getBoolean(5, false)
            contentButtonIcon = getResourceId(
                3,
                R.drawable.icons8_edit
            )
            recycle()
        }
    }

    fun setOnButtonClickListener(listener: View.OnClickListener) = binding.firstButton.setOnClickListener(listener)
    fun setOnContentButtonClickListener(listener: View.OnClickListener) = binding.secondButton.setOnClickListener(listener)
}
