/*
 * A follow, block or mute button with two visual states and a loading mode. The type comes from an
 * XML attribute, and setToggle picks between the default and the studio look; each style refreshes
 * the label from type and toggled, then reapplies the alpha that depends on the enabled state.
 * setStudioStyle only stores a flag, so it shows only after the next style change, such as
 * setToggle or assigning type.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.ViewProgressButtonBinding
import com.lorvinix.lorvinix.R
import app.util.gone
import app.util.visible

class StatusToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    private val binding: ViewProgressButtonBinding
    private var studioStyle = false
    private var toggled: Boolean = false

    /** Whether the button is in its toggled state, as set by [setToggle]. */
    val isToggled: Boolean
        get() = toggled
    /**
     * Assigning type refreshes the label and reapplies whichever style matches the current toggled
     * state.
     */
    var type: ButtonType = ButtonType.FOLLOW
        set(value) {
            field = value
            updateText()
            if (toggled) applyStudioStyle() else applyDefaultStyle()
        }

    init {
        binding = ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // Attribute index 1 maps 0, 1 and 2 to FOLLOW, BLOCK and MUTE, defaulting to 0 when
        // absent; any other value throws during inflation.
        var type: ButtonType = ButtonType.FOLLOW
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusToggleButton)
        when (val buttonType = typedArray.getInt(1, 0)) {
            0 -> type = ButtonType.FOLLOW
            1 -> type = ButtonType.BLOCK
            2 -> type = ButtonType.MUTE
            else -> throw IllegalArgumentException("Invalid button type: $buttonType")
        }
        // Assigning the property runs its setter, which already applies a style; since toggled is
        // still false, this is the default style that applyDefaultStyle below applies again.
        this.type = type

        // Attribute index 0 is a dimension used as the minimum width, 0 when unset.
        binding.button.setMinWidth(typedArray.getDimensionPixelSize(0, 0))
        typedArray.recycle()

        applyDefaultStyle()
    }

    /**
     * Disabling the inner button blocks clicks while the progress bar shows; hideLoading
     * re-enables the inner button whatever the outer view's enabled state is.
     */
    fun showLoading() {
        binding.run {
            artistBarProgressBar.visible()
            button.isEnabled = false
        }
    }

    fun hideLoading() {
        binding.run {
            artistBarProgressBar.gone()
            button.isEnabled = true
        }
    }

    fun applyDefaultStyle() {
        binding.button.run {
            if (studioStyle) {
                setTextColor(ContextCompat.getColor(context, R.color.api44_message_time))
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_subscribe_text_studio)
                strokeColor = ContextCompat.getColorStateList(context, R.color.button_subscribe_border_studio)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.api44_message_time))
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_subscribe_text)
                strokeColor = ContextCompat.getColorStateList(context, R.color.button_subscribe_border)
            }
        }
        updateText()
        updateAlpha()
    }

    /**
     * Toggled look: a transparent fill, with text and stroke sharing one colour chosen by
     * studioStyle.
     */
    fun applyStudioStyle() {
        binding.button.run {
            if (studioStyle) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_subscribe_text_studio))
                backgroundTintList = ContextCompat.getColorStateList(context, android.R.color.transparent)
                strokeColor = ContextCompat.getColorStateList(context, R.color.button_subscribe_text_studio)
            } else {
                setTextColor(ContextCompat.getColorStateList(context, R.color.button_subscribe_text))
                backgroundTintList = ContextCompat.getColorStateList(context, android.R.color.transparent)
                strokeColor = ContextCompat.getColorStateList(context, R.color.button_subscribe_text)
            }
        }
        updateText()
        updateAlpha()
    }

    /**
     * The outer view's enabled flag only drives the alpha here; the inner button's own enabled
     * state is set by showLoading and hideLoading.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAlpha()
    }

    private fun updateAlpha() {
        // A disabled view uses alpha 127, about half of 255, on both the background and the text
        // colours.
        val alpha = if (isEnabled) 255 else 127
        binding.button.run {
            background.alpha = alpha
            // Both style methods call this last, so the text colours they have just set are the
            // ones dimmed.
            setTextColor(textColors.withAlpha(alpha))
        }
    }

    private fun updateText() {
        binding.button.text = context.getString(when (type) {
            ButtonType.FOLLOW -> if (toggled) {
                R.string.text_followed
            } else {
                R.string.text_follow
            }
            ButtonType.BLOCK -> if (toggled) {
                R.string.text_blocked
            } else {
                R.string.text_block
            }
            ButtonType.MUTE -> if (toggled) {
                R.string.text_muted
            } else {
                R.string.text_mute
            }
        })
    }

    /**
     * Clicks are routed to the inner button, so this FrameLayout itself never gets the listener.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        binding.button.setOnClickListener(onClickListener)
    }

    fun setStudioStyle(studioStyle: Boolean) {
        this.studioStyle = studioStyle
    }

    fun setToggle(isToggled: Boolean) {
        toggled = isToggled

        if (toggled) {
            applyStudioStyle()
        } else {
            applyDefaultStyle()
        }
    }

    enum class ButtonType {
        FOLLOW,
        BLOCK,
        MUTE,
    }
}
