/*
 * Row with a text, an optional icon and a more button, built by inflating list_more_button into a
 * child LinearLayout. The constructor reads five attributes (the text, the icon resource, the
 * visibility of the button and the icon, and whether the row itself is clickable) and applies them
 * to the bound views. Click handling is shared between the row and its button.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import app.binding.ListMoreButtonBinding
import app.util.setInvisible
import app.util.setVisible

class ListTextItemLarge @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {

    private val binding: ListMoreButtonBinding

    val content: TextView
    val icon: ImageView
    val button: MaterialButton

    init {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(
            R.layout.list_more_button, this, /* attachToRoot = */ false
        ).also(::addView)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val buttonView = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.buttonView) ?: missingView(R.id.buttonView)
        val contentView = ViewBindings.findChildViewById<TextView>(rootView, R.id.countLabel) ?: missingView(R.id.countLabel)
        val iconView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iconView) ?: missingView(R.id.iconView)
        binding = ListMoreButtonBinding(rootView as LinearLayout, buttonView, contentView, iconView)

        this.content = contentView
        this.icon = iconView
        this.button = buttonView

        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ListTextItemLarge)
        // Index 1 is the text, index 2 the icon resource (0 when unset), indices 3 and 4 are
        // visibility flags that default to shown, and index 0 is clickable, defaulting to true.
        val content = a.getText(1)
        val icon = a.getResourceId(2, 0)
        val moreButtonVisible = a.getBoolean(3, true)
        val iconVisible = a.getBoolean(4, true)
        val clickable = a.getBoolean(0, true)

        // The locals content and icon shadow the properties, so the views are reached through
        // binding. A null text clears the label, and an icon id of 0 keeps whatever the layout
        // sets.
        content.let(binding.content::setText)
        if (icon != 0) binding.icon.setImageResource(icon)
        if (moreButtonVisible) binding.button.setVisible() else binding.button.setInvisible()
        binding.icon.visibility = if (iconVisible) VISIBLE else GONE

        binding.root.apply {
            isClickable = clickable
            // Dropping the background removes any press feedback it would draw on a row that can't
            // be clicked.
            if (!clickable) background = null
        }

        a.recycle()
    }

    /**
     * The same listener is set on the row and the button, so tapping either runs the same action,
     * unless the row was made non-clickable, in which case only the button responds.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // View.setOnClickListener makes the view clickable, so the flag is saved first and
        // restored afterwards to keep a non-clickable row non-clickable.
        val rootClickable = binding.root.isClickable
        binding.root.setOnClickListener(l)
        binding.root.isClickable = rootClickable
        binding.button.setOnClickListener(l)
    }
}
