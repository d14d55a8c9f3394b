/*
 * Shows a merchandise card with an image, a name, a follower-only label and a close icon. At
 * construction it reads XML flags for the label and the icon and an image aspect ratio. setView
 * later fills the image, name and label from a Merchandise and recomputes the label's visibility,
 * overriding its XML flag. The close icon changes only through setFeedMerchandiseCloseVisible.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProfileHeaderBinding3 as ProfileHeaderBinding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import app.core.Exclusive

/**
 * attrs is non-null and there is no constructor without it, so every instance needs an
 * AttributeSet.
 */
class FeedMerchandiseView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: ProfileHeaderBinding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.FeedMerchandiseView)) {
            val showFeedMerOverflow = getBoolean(0, true)
            val showFeedMerCloseButton = getBoolean(1, true)
            // Image ratio falls back to 265:198 when not set
            val merRatio = getString(2) ?: "265:198"
            // Recycling before the layout changes is fine because all three values were already
            // copied into locals.
            recycle()

            binding.avatar.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // dimensionRatio takes a width:height string, so the default makes the image
                    // 265 units wide for every 198 units of height.
                    dimensionRatio = merRatio
                }.let { setLayoutParams(it) }
            }

            binding.follow.visibility = if (showFeedMerOverflow) View.VISIBLE else View.GONE
            binding.icon.visibility = if (showFeedMerCloseButton) View.VISIBLE else View.GONE
        }
    }

    fun setFeedMerchandiseCloseClickListener(listener: View.OnClickListener) {
        binding.icon.setOnClickListener(listener)
    }

    fun setFeedMerchandiseCloseVisible(visible: Boolean) {
        binding.icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setView(merchandise: Merchandise) {
        binding.avatar.setImageURI(merchandise.image)
        binding.name.text = merchandise.name
        binding.follow.apply {
            visibility = if (merchandise.exclusive == Exclusive.TOP_FOLLOWER) View.VISIBLE else View.GONE
            // Falls back to the default fans name when the user has no lordeRio or its fansName is
            // null.
            val fansName = merchandise.user.lordeRio?.fansName ?: this.context.getString(R.string.default_fans_name)
            text = context.getString(R.string.merchandise_fans_only, fansName)
        }
    }
}
