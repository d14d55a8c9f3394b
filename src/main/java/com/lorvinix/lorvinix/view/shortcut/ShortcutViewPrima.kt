/*
 * A compound view whose label and icon come from XML attributes and whose icon restyles itself
 * through setCheck. The init block reads the icon resource and the name, copies the name into the
 * icon's content description, and then applies the unchecked look. Enabled state and click
 * listeners are forwarded to both the inner root and the icon, so both surfaces behave as one.
 */
package com.lorvinix.lorvinix.view.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.EmptyRootBinding
import com.lorvinix.lorvinix.R

/**
 * Icon plus label; the icon, a button of its own, is described by the label. The checked state
 * only restyles the icon's background, stroke and tint.
 */
class ShortcutViewPrima @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Mirrors the last value passed to setCheck; assigning it directly does not restyle the icon.
     */
    var checked: Boolean = false

    private val binding = EmptyRootBinding.inflate(LayoutInflater.from(context), this, true)
    private val shortcutIcon = binding.shortcutIcon
    private val shortcutName = binding.shortcutName

    init {
        // Index 0 holds the icon resource and index 1 the name. A missing icon gives resource id
        // 0, and a missing name gives null text.
        context.obtainStyledAttributes(attrs, R.styleable.ShortcutViewPrima, 0, 0).apply {
            shortcutIcon.setIconResource(getResourceId(0, 0))
            shortcutName.text = getString(1)
            shortcutIcon.contentDescription = shortcutName.text
            recycle()
        }
        // Applies the unchecked colours, so they are in place from creation.
        setCheck(false)
    }

    fun setCheck(value: Boolean) {
        this.checked = value
        when (value) {
            true -> {
                shortcutIcon.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.accent_normal)
                shortcutIcon.strokeColor =
                    ContextCompat.getColorStateList(context, R.color.accent_deprecated)
                shortcutIcon.iconTint =
                    ContextCompat.getColorStateList(context, R.color.primary_dark)
            }
            else -> {
                shortcutIcon.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.primary_dark)
                shortcutIcon.strokeColor =
                    ContextCompat.getColorStateList(context, R.color.primary_dark_deprecated)
                shortcutIcon.iconTint =
                    ContextCompat.getColorStateList(context, R.color.client_create_flow_shortcut_unselected)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        // Disabling dims the root to half opacity and, through the override below, clears the
        // listener on both root and icon. Enabling again restores full opacity but not the
        // listener, so callers must set it again.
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

    /**
     * Keeps the label and the icon's accessibility text equal, as init does.
     */
    fun setShortcutName(name: String) {
        shortcutName.text = name
        shortcutIcon.contentDescription = name
    }
}
