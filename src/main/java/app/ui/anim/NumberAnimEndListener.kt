/*
 * Once the animation ends, replaces the last interpolated number with the view's finalText string.
 */
package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText

class NumberAnimEndListener(private val numberText: SVNumberAnimText) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        numberText.setText(numberText.finalText)
    }
}
