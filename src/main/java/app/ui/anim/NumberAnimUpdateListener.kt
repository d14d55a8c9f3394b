/*
 * Writes each frame's animated integer into the number view as decimal text.
 */
package app.ui.anim

import android.animation.ValueAnimator
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText

class NumberAnimUpdateListener(private val numberText: SVNumberAnimText) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator producing Int values. A float animator would throw
        // ClassCastException here.
        val animValue = animation.animatedValue as Int
        numberText.setText(animValue.toString())
    }
}
