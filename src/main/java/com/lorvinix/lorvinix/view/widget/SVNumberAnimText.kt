package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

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
}
