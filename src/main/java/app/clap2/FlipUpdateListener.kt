/*
 * Feeds each value of the flip-back animator into the top face's Y rotation and into the shadow,
 * which takes the same value as both its rotation and its alpha.
 */
package app.clap2

import android.animation.ValueAnimator
import android.widget.ImageView
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity

internal class FlipUpdateListener(private val topView: ImageView, private val activity: ClapCardActivity) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        topView.rotationY = (animation.animatedValue as Float)
        activity.binding.item.shadowView.rotationY = (animation.animatedValue as Float)
        activity.binding.item.shadowView.alpha = (animation.animatedValue as Float)
    }
}
