package com.lorvinix.lorvinix.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.anim.NumberAnimEndListener
import app.ui.anim.NumberAnimUpdateListener

/**
 * A statistics number that counts up frame by frame (NumberAnimUpdateListener sets each frame's
 * value) and then shows [finalText], its formatted end value (NumberAnimEndListener).
 */
class SVNumberAnimText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text shown once the count animation ends, such as "1.2K". */
    var finalText: String = ""

    /**
     * Shows [number], a formatted count. A plain whole number counts up to itself from 0; any
     * other text (such as "1.2K") is shown as it is.
     */
    fun setNumberString(number: String) {
        finalText = number
        val value = number.toIntOrNull()
        if (value == null || value <= 0) {
            text = number
            return
        }
        ValueAnimator.ofInt(0, value).apply {
            duration = 500L
            addUpdateListener(NumberAnimUpdateListener(this@SVNumberAnimText))
            addListener(NumberAnimEndListener(this@SVNumberAnimText))
            start()
        }
    }
}
