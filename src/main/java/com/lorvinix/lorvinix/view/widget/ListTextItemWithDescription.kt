/*
 * Builds a list row from an inflated icon, content and description layout, filled once from XML
 * attributes when the view is created. The icon and content views are exposed so callers can
 * change them later. Click listeners go to the inflated child, not to this container.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.IconTextBinding
import com.lorvinix.lorvinix.R

class ListTextItemWithDescription @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs, 0) {

    /**
     * The layout is inflated unattached and then added by hand, so its root becomes this layout's
     * only child. Property initializers run before init, so the binding exists when the attributes
     * are read.
     */
    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    val icon: ImageView = binding.icon

    val content: TextView = binding.content

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ListTextItemWithDescription, 0, 0).apply {
            binding.content.text = getText(0)
            binding.description.text = getText(1)

            // A resource id of 0 means no icon attribute was given, so the icon from the layout
            // stays in place.
            val iconSrc = getResourceId(2, 0)
            if (iconSrc != 0) {
                binding.icon.setImageResource(iconSrc)
            }

            // The icon is visible unless attribute 3 is explicitly false.
            binding.icon.isVisible = getBoolean(3, true)
        }.recycle()
    }


    /**
     * Only the inflated root gets the listener, so the listener on this outer layout is left
     * unset.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }
}
