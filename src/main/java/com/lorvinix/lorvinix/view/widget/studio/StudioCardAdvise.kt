/*
 * A card view that inflates an icon, title, content text and action button into itself, then fills
 * them from XML attributes when it is created. Each public setter writes one bound view and can be
 * called later to change it. setContent writes titleText, while setTitle writes subtitleText.
 */
package com.lorvinix.lorvinix.view.widget.studio

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ConstraintIconBinding
import com.lorvinix.lorvinix.R

class StudioCardAdvise @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with attach set to true, so the card's views become children of this layout.
     */
    private val binding: ConstraintIconBinding =
        ConstraintIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * apply returns the TypedArray itself, so recycle runs once, after all five reads. An
     * attribute left out keeps the inflated default for its part.
     */
    init {
        // Attributes are read by their index in the StudioCardAdvise styleable.
        context.obtainStyledAttributes(attrs, R.styleable.StudioCardAdvise, 0, 0).apply {

            // Zero means no icon resource was given, so the icon is left as inflated.
            getResourceId(3, 0)
                .takeIf { it != 0 }?.let { setIcon(it) }

            getColorStateList(4)
                ?.let { setIconTint(it) }

            getString(2)
                ?.let { setTitle(it) }

            getString(1)
                ?.let { setContent(it) }

            getString(0)
                ?.let { setActionButtonText(it) }

        }.recycle()
    }

    /**
     * Used by the XML path with an already resolved tint. The public overload below takes a color
     * resource instead.
     */
    private fun setIconTint(colorStateList: ColorStateList) {
        binding.iconView.imageTintList = colorStateList
    }

    /**
     * Resolves the color resource against this view's context before applying it as the tint.
     */
    fun setIconTint(@ColorRes color: Int) {
        binding.iconView.imageTintList = ContextCompat.getColorStateList(context, color)
    }

    fun setActionButtonText(text: String) {
        binding.actionButton.text = text
    }

    fun setContent(content: String) {
        binding.titleText.text = content
    }

    fun setIcon(resourceId: Int) {
        binding.iconView.setImageResource(resourceId)
    }


    /**
     * The listener goes straight onto the action button, replacing any earlier one.
     */
    fun setOnActionButtonClickListener(listener: View.OnClickListener) {
        binding.actionButton.setOnClickListener(listener)
    }


    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }
}
