/*
 * Shows a short text label centred over an activity's content view and takes it off again after a
 * fixed delay. A factory builds the view with text from a string resource, and show() attaches it
 * and posts a RunnableDispatch of kind 0 that detaches it once the delay runs out. Leaving the
 * window for any reason cancels that pending removal.
 */
package app.ui.anim

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.compat.ActivityColorHelper
import app.compat.ViewStyleHelper
import com.lorvinix.lorvinix.R

class CenterToast(context: FragmentActivity) : FrameLayout(context, null, 0) {


    /**
     * Milliseconds between show() and the removal; each call to show() starts the count again.
     */
    private val durationMillis = 1000L

    private val textView = TextView(context).apply {
        ViewStyleHelper.applyTextAppearance(this)
        setTextColor(ActivityColorHelper.getActivityColor(context))
        gravity = Gravity.CENTER
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.toast_text_padding_x)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.toast_text_padding_y)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        background = context.getDrawable(R.drawable.bg_round_small)
    }

    /**
     * The same instance is both posted and cancelled, so removeCallbacks can match it.
     */
    private val hideTask = RunnableDispatch(this, 0)

    var text: CharSequence
        get() = textView.text
        set(value) { textView.text = value }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }


    fun show() {
        // Cancels a removal still pending from an earlier show(), so a repeated call gets the full
        // delay again instead of being cut short.
        removeCallbacks(hideTask)
        val host = context as? Activity ?: throw IllegalStateException("PopupCenterToast requires Activity context")
        val decor = host.findViewById<ViewGroup>(android.R.id.content)!!
        // Only one toast is shown at a time
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<CenterToast>().forEach { decor.removeView(it) }
        decor.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        postDelayed(hideTask, durationMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, a removal posted earlier could still run after the view has been taken off
        // by other means.
        removeCallbacks(hideTask)
    }

    companion object CenterToastFactory {
        /**
         * Builds the toast and sets its text from the resource; the caller must still call show().
         */
        fun create(activity: FragmentActivity, @StringRes id: Int) =
                CenterToast(activity).apply { text = activity.getString(id) }

        /** Same as [create]; the form the venue activity screen calls. */
        fun make(activity: FragmentActivity, @StringRes id: Int) = create(activity, id)

        /** Same as [create]; the form the studio block list calls. */
        fun makeText(activity: FragmentActivity, @StringRes id: Int) = create(activity, id)
    }
}
