package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lorvinix.lorvinix.R
import app.binding.ToolbarBinding
import app.util.setGone
import app.util.setVisible

class StudioTopNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {

    private val binding: ToolbarBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is bound to the
        // toolbar layout's own root view.
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar, this, false)
        addView(view)
        binding = ToolbarBinding.bind(view)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.StudioTopNavigation,
            0,
            0
        ).apply {
            // The big title text
            val title = getText(R.styleable.StudioTopNavigation_studioNavigationTitle)

            // Without a title attribute, the big title is gone and takes no layout space.
            if (title != null) {
                binding.bigTitle.setVisible()
                binding.bigTitle.text = title
            } else {
                binding.bigTitle.setGone()
            }

            // The bar's arrow and its words are the ones its tag gives, as a toolbar's are: a bar
            // whose page the arrow leaves gives the back icon; one whose tag gives none shows none.
            binding.toolbar.navigationIcon = getDrawable(R.styleable.StudioTopNavigation_navigationIcon)
            binding.toolbar.navigationContentDescription = getText(R.styleable.StudioTopNavigation_navigationContentDescription)

            recycle()
        }
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener) {
        binding.toolbar.setNavigationOnClickListener(listener)
    }
}
