/*
 * Styles an edit text at construction: text appearance, white text, grey hint, a rounded
 * background and fixed padding.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import app.platform.compat.AndroidCompat
import app.util.dpToPx

class EditingInput(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    init {
        // API 23 and up goes through the compatibility helper; older releases use the deprecated
        // setTextAppearance that takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidCompat.applyTextAppearance(this)
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(context, R.style.TextStyle_SVDefaultFont_Edit)
        }
        setTextColor(ContextCompat.getColor(context, R.color.color_FFffffff))
        setHintTextColor(ContextCompat.getColor(context, R.color.color_FFbdbdbd))
        setBackgroundResource(R.drawable.bg_round_rectangle_solidaaa_strokeaaa)
        // Padding comes after the background, because setting a background can replace it with the
        // drawable's own. It is 10dp vertical and 20dp horizontal.
        val verticalPadding = context.dpToPx(10f).toInt()
        val horizontalPadding = context.dpToPx(20f).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
