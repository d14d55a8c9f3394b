/*
 * Shows a nickname TextView with an accreditation badge, both styled from XML attributes. The init
 * block inflates the layout into this view, reads the styleable array by index, and applies text
 * appearance, size, color, line limit and initial text before sizing and padding the badge. After
 * that, the text and maxLines properties and the setters forward straight to the inner views.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorvinix.lorvinix.R
import app.util.dpToPx
import app.util.setVisibleState

class UserNickName @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs, 0) {

    private val textView: TextView
    private val badge: ImageButton
    var maxLines: Int
        get() = textView.maxLines
        set(value) {
            textView.maxLines = value
        }

    var text: String? = ""
        set(value) {
            field = value
            textView.text = value
        }

    /** Sets [text] from any character sequence, the way a TextView is given its text. */
    fun setText(value: CharSequence?) {
        text = value?.toString()
    }

    init {
        View.inflate(context, R.layout.view_user_nickname, this)

        // The nickname view is looked up inside the first inflated child, while the badge is
        // looked up from this layout.
        this.textView = getChildAt(0).findViewById(R.id.nickname)
        this.badge = findViewById(R.id.accredited)

        val attrs = context.obtainStyledAttributes(attrs, R.styleable.UserNickName)

        // Attributes are read by index; -1 marks an absent text appearance or text size, so those
        // two steps are skipped when unset.
        val textAppearance = attrs.getResourceId(6, -1)
        val maxLines = attrs.getInt(2, 1)
        val hint = attrs.getText(3)
        val textColor = attrs.getColor(4, ContextCompat.getColor(context, R.color.black))
        val accreditedSize = attrs.getDimensionPixelSize(1, context.dpToPx(14).toInt())
        val accreditedPadding = attrs.getDimensionPixelSize(0, context.dpToPx(5).toInt())
        val textSize = attrs.getDimensionPixelSize(5, -1)

        // The appearance is applied first so that the explicit size and color set below override
        // it.
        textAppearance.takeIf { it != -1 }?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(it)
            } else {
                textView.setTextAppearance(context, it)
            }
        }

        textSize.takeIf { it != -1 }?.let {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
        }

        this.textView.setTextColor(textColor)

        this.textView.maxLines = maxLines

        // The hint goes straight to the TextView, so the text property keeps its initial value
        // until it is assigned.
        this.textView.text = hint

        this.badge.apply {
            layoutParams.width = accreditedSize
            layoutParams.height = accreditedSize
            setPadding(accreditedPadding, accreditedPadding, accreditedPadding, accreditedPadding)
        }

        attrs.recycle()
    }

    fun setAccredited(accredited: Boolean) {
        badge.setVisibleState(accredited)
    }

    fun setOnBadgeClickListener(listener: View.OnClickListener?) {
        badge.setOnClickListener(listener)
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

}
