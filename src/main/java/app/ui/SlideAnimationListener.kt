/*
 * Slides the bottom image up alongside the running animation, then starts the splash countdown
 * once that animation ends.
 */
package app.ui

import android.view.animation.Animation
import com.lorvinix.lorvinix.view.SplashActivity
import com.lorvinix.lorvinix.view.SplashTimer

class SlideAnimationListener(
    val activity: SplashActivity,
    val animation: Animation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // Aligns the bottom edges: a top bottom of 300 and a bottom of 900 give -600, raising
        // imageBottom 600 px over the constructor animation's duration.
        val offset = activity.binding.imageTop.bottom - activity.binding.imageBottom.bottom
        activity.binding.imageBottom.animate()
            .translationY(offset.toFloat())
            .setDuration(this.animation.duration)
            .start()
    }

    override fun onAnimationEnd(animation: Animation) {
        // countdownSeconds 3 gives 3000 ms; the started timer is stored on the activity.
        activity.countdownTimer = SplashTimer(
            activity.countdownSeconds * 1000L,
            activity
        ).start()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
