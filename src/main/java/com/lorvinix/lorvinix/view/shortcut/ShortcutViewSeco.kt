/*
 * An icon-and-label view like ShortcutViewPrima but without a checked state. It reads its icon and
 * name from the ShortcutViewPrima styleable at the same two indices, and forwards enabled state
 * and clicks to both the inner root and the icon.
 */
package com.lorvinix.lorvinix.view.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LinearCompatBinding
import com.lorvinix.lorvinix.R

class ShortcutViewSeco @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding = LinearCompatBinding.inflate(LayoutInflater.from(context), this, true)

    private val shortcutIcon = binding.shortcutIcon

    init {
        // Index 0 is the icon and index 1 the name; unlike Prima, the icon gets no content
        // description here.
        context.obtainStyledAttributes(attrs, R.styleable.ShortcutViewPrima, 0, 0).apply {
            shortcutIcon.setIconResource(getResourceId(0, 0))
            binding.shortcutName.text = getString(1)
            recycle()
        }
    }

    /**
     * Disabling dims the root to half opacity and clears both listeners; re-enabling leaves them
     * unset.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        if (!enabled) {
            binding.root.alpha = 0.5F
            this.setOnClickListener(null)
        } else {
            binding.root.alpha = 1.0F
        }
    }

    /**
     * Sets one listener on both root and icon, so a tap on either one reaches it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
        shortcutIcon.setOnClickListener(l)
    }
}
