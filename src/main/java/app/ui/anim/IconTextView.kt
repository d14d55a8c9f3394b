/*
 * Base text view for labels with a leading icon. The constructor sets the caption text appearance,
 * 10 dp of top and bottom padding and 5 dp between the icon and the text, and setIconWithTint puts
 * a tinted drawable at the start. Below API 23 the style is applied through the older
 * setTextAppearance(Context, Int) call.
 */
package app.ui.anim

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.permission.PermissionHelper
import app.util.dpToPx
import com.lorvinix.lorvinix.R

abstract class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setTextAppearance(context, R.style.TextAppearance_CompatPlay_Caption2)
        } else {
            PermissionHelper.applyTextAppearance(this)
        }
        setPadding(0, context.dpToPx(10).toInt(), 0, context.dpToPx(10).toInt())
        compoundDrawablePadding = context.dpToPx(5).toInt()
    }

    fun setIconWithTint(drawableRes: Int, colorRes: Int) {
        val padding = 20
        val drawable = ContextCompat.getDrawable(context, drawableRes)?.apply {
            setTint(ContextCompat.getColor(context, colorRes))
        }
        drawable?.setBounds(0, 0, padding, padding)
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

}
