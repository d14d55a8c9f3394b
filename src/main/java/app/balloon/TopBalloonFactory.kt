/*
 * Builds one tooltip Balloon for the top-chart tooltip text, styled like the bottom variant but
 * with 12f text and the arrow fixed on the bubble's top side. Each create call returns a new
 * balloon tied to the given lifecycle owner, dismissed by a tap on it or outside it.
 */
package app.balloon

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.lorvinix.lorvinix.R

class TopBalloonFactory() : Balloon.Factory() {
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {

        // ALIGN_ANCHOR with 0.5f centres the arrow on the anchor view, and ALIGN_FIXED keeps the
        // arrow on the top side even when the bubble lacks room there.
        return Balloon.Builder(context)
                .setText(context.resources.getString(R.string.top_chart_tooltip))
                .setArrowSize(12)
                .setHeight(Int.MIN_VALUE)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setPaddingHorizontal(20)
                .setPaddingVertical(12)
                .setTextSize(12f)
                .setArrowOrientation(ArrowOrientation.TOP)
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
