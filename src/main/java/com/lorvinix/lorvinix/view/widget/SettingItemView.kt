/*
 * A settings row with main text, detail text, content text, an arrow and a baseline, built with
 * view binding and configured from XML attributes at construction. Later calls set the texts,
 * which also make the target view visible, and can switch the detail text to red. Activation can
 * only reveal the detail text, and setViewEnabled disables the row and halves its opacity.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.lorvinix.lorvinix.cn.R

import databinding.SettingItemBinding

import extensions.applyEnabled
import extensions.makeGoneIf
import extensions.makeVisibleIf
import extensions.show

class SettingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = SettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)

        val text = a.getText(5)
        binding.settingItemText.text = text

        val detailText = a.getText(2)
        binding.settingItemDetailText.apply {
            // Detail text starts visible only if the row is already activated at this point;
            // otherwise setActivated(true) or one of the setDetail calls reveals it.
            makeVisibleIf(this@SettingItemView.isActivated)
            // A null detail becomes an empty string.
            this.text = if (TextUtils.isEmpty(detailText)) "" else detailText
        }

        val contentText = a.getText(0)
        binding.settingItemContentText.apply {
            // Content text is removed from layout when the attribute is absent or empty.
            makeGoneIf(contentText === null || contentText.isEmpty())
            this.text = contentText
        }

        // Index 3 defaults to true, so the arrow is shown unless the attribute is set to false.
        val hideMore = a.getBoolean(3, true)
        binding.settingArrow.makeGoneIf(!hideMore)

        val showBaseline = a.getBoolean(4, true)
        binding.baseline.makeVisibleIf(showBaseline)

        // When index 1 is true, the main text, the detail text and the arrow tint all take the
        // same red.
        a.getBoolean(1, false).let {
            if (it) {
                val color = ContextCompat.getColor(context, R.color.colors_red)
                binding.settingItemDetailText.setTextColor(color)
                binding.settingItemText.setTextColor(color)
                ImageViewCompat.setImageTintList(
                        binding.settingArrow, ColorStateList.valueOf(color)
                )
            }
        }

        a.recycle()
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // Passing false does not hide the detail text again.
        if (activated) {
            binding.settingItemDetailText.show()
        }
    }

    fun setDetailTextColor(color: Int) {
        binding.settingItemDetailText.setTextColor(color)
    }

    fun setDetailText(text: String) {
        binding.settingItemDetailText.apply {
            this.text = text
            show()
        }
    }

    fun setDetailTextRes(@StringRes textId: Int, colorRed: Boolean) {
        binding.settingItemDetailText.apply {
            this.text = this@SettingItemView.context.getString(textId)
            show()
        }
        // With colorRed false the current color is kept, not reset.
        if (colorRed) {
            val color = ContextCompat.getColor(context, R.color.colors_red)
            binding.settingItemDetailText.setTextColor(color)
        }
    }

    fun setText(text: String) {
        binding.settingItemText.apply {
            this.text = text
            show()
        }
    }

    fun setText(@StringRes stringId: Int) {
        binding.settingItemText.apply {
            this.text = this@SettingItemView.context.getString(stringId)
            show()
        }
    }

    fun setViewEnabled(enabled: Boolean) {
        applyEnabled(enabled)
        binding.root.alpha = if (enabled) 1.0f else 0.5f
    }
}
