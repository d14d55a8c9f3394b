/*
 * Row that wraps a ListTextItemLarge inside the inflated text_item_large layout and sets its
 * content text from an XML attribute or from code. Enabling, disabling and click handling are
 * forwarded to the inflated root rather than handled by this outer layout.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import app.binding.TextItemLargeBinding

class ListTextIcon @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {

    private val binding: TextItemLargeBinding

    init {
        // Inflate the view
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added, so its root becomes a child of
        // this view. The cast below requires that root to be a LinearLayout.
        val rootView = layoutInflater.inflate(
            R.layout.text_item_large, this, /* attachToRoot = */ false
        ).also(::addView)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.buttonView) ?: missingView(R.id.buttonView)
        val item = ViewBindings.findChildViewById<ListTextItemLarge>(rootView, R.id.item) ?: missingView(R.id.item)
        binding = TextItemLargeBinding(rootView as LinearLayout, item)

        // Parse attributes
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ListTextIcon)
        // The content is set only when the attribute is present, and toString drops any styling in
        // the text.
        val content = a.getText(0)

        // Set views
        content?.toString()?.let(::setContent)

        a.recycle()
    }

    fun setContent(text: String) {
        binding.item.content.text = text
    }

    fun setContent(@StringRes res: Int) {
        binding.item.content.setText(res)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.apply {
            // A disabled row is drawn at half opacity. The inner root is disabled as well, because
            // setEnabled on this layout does not reach its children.
            alpha = if (enabled) 1f else 0.5f
            isEnabled = enabled
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }
}
