/*
 * A card row with an icon and a title, both read from XML attributes through the theme's typed
 * array.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.TitleIconBinding
import com.lorvinix.lorvinix.R

class StudioCardDirect @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs, 0) {
    private val binding: TitleIconBinding

    init {
        binding = TitleIconBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.StudioCardDirect, 0, 0).also {
            try {
                // Index 0 is the icon resource, where -1 means none and leaves the layout's icon
                // as it is; index 1 is the title, skipped when null. The finally block recycles
                // the array even if a setter throws.
                val resId = it.getResourceId(0, -1)
                if (resId != -1) {
                    setIcon(resId)
                }

                val title = it.getString(1)
                if (title != null) {
                    setTitle(title)
                }
            } finally {
                it.recycle()
            }
        }
    }

    private fun setIcon(resId: Int) = binding.icon.setImageResource(resId)

    private fun setTitle(text: String) {
        binding.titleText.text = text
    }
}
