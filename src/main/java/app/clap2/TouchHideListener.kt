/*
 * Calls enable on the clap card item's touch view once an animation ends, which also happens when
 * the animator is cancelled.
 */
package app.clap2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.util.enable
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity

internal class TouchHideListener(private val activity: ClapCardActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val view = activity.binding.item.touchView
        enable(view)
    }
}
