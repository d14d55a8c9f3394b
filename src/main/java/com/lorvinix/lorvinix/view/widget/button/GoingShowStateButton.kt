/*
 * A MaterialButton that toggles between a join look and a pass look; the state is kept in checked
 * and changes only through setCheck.
 */
package com.lorvinix.lorvinix.view.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import app.util.dpToPxInt

class GoingShowStateButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.materialButtonStyle) {
    /**
     * Init blocks and property initializers run in textual order, so this runs before checked's
     * initializer; both leave it false, which gives the join look at construction.
     */
    init {
        setCheck(false)
    }

    var checked = false
        private set

    fun setCheck(set: Boolean) {
        checked = set

        text = if (checked) {
            context.getString(R.string.profile_show_pass)
        } else {
            context.getString(R.string.profile_show_join)
        }
        if (checked) {
            setTextColor(ContextCompat.getColor(context, R.color.grey_5))
            backgroundTintList = ContextCompat.getColorStateList(context, android.R.color.transparent)
            strokeColor = ContextCompat.getColorStateList(context, R.color.grey_5)
            iconTint = ContextCompat.getColorStateList(context, R.color.grey_5)
            strokeWidth = context.dpToPxInt(1f)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.grey_1))
            backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_5)
            iconTint = ContextCompat.getColorStateList(context, R.color.grey_1)
            strokeWidth = context.dpToPxInt(0f)
        }
    }
}
