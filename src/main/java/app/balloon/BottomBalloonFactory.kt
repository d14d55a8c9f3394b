/*
 * Builds one tooltip Balloon for the popular-feed tooltip text: a grey rounded bubble with white
 * 15f text, its arrow fixed on the bubble's bottom side and centred on the anchor. Each create
 * call returns a new, unshown balloon tied to the given lifecycle owner and closed by a tap on it
 * or outside it.
 */
package app.balloon

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.lorvinix.lorvinix.R

/**
 * Differs from TopBalloonFactory only in the text, the text size and the arrow side.
 */
class BottomBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {

        // Height Int.MIN_VALUE lets the bubble wrap its text.
        return Balloon.Builder(context)
                .setText(context.resources.getString(R.string.tooltip_feed_popular))
                .setArrowSize(12)
                .setHeight(Int.MIN_VALUE)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setPaddingHorizontal(20)
                .setPaddingVertical(12)
                .setTextSize(15f)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowOrientationRules(ArrowOrientationRules.ALIGN_FIXED)
                .setMarginRight(10)
                .setDismissWhenTouchOutside(true)
                .setBackgroundColor(context.resources.getColor(R.color.seed_grey_80))
                .setTextColor(context.resources.getColor(R.color.seed_white))
                .setCornerRadius(10f)
                .setBalloonAnimationStyle(R.style.BottomAlignedBalloonAnimation)
                .setLifecycleOwner(lifecycle)
                .setFocusable(true)
                .setDismissWhenClicked(true)
                .build()
    }
}
