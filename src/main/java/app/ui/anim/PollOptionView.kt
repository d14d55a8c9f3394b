/*
 * A single poll answer row, inflated from a layout, showing the answer text, an optional radio
 * button, and a percentage label next to a bar whose width follows the vote share. bind() sets
 * every part at once by calling the private setters in a fixed order. setViewPercentWidth must run
 * after setPercentageVisible, because that setter also sets the bar's visibility and would
 * otherwise undo the hiding for a zero or unknown share. setOnPollOptionClickListener wires one
 * callback to both the radio button and the row, and lastClickTime holds the state used by the
 * debounce in ClickListenerDispatch.
 */
package app.ui.anim

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.player.queue.ActionClickListener
import app.util.setGone
import app.util.setVisibleState
import com.lorvinix.lorvinix.R

class PollOptionView(context: Context) : ConstraintLayout(context) {
    /**
     * Each view is nullable and every setter goes through ?., so a layout that lacks one of these
     * ids leaves that part unset instead of failing.
     */
    val percentageText: TextView?
    val optionText: TextView?
    val radioButton: RadioButton?
    val container: ConstraintLayout?
    val percentBar: View?
    var lastClickTime = 0L

    init {
        val view = View.inflate(context, R.layout.view_poll_option, this)
        optionText = view.findViewById(R.id.pollOptionText)
        percentageText = view.findViewById(R.id.pollding6Text)
        radioButton = view.findViewById(R.id.pollOptionRadio)
        container = view.findViewById(R.id.constraintLayout)
        percentBar = view.findViewById(R.id.view)
    }

    fun bind(
        text: String?,
        percentageVisible: Boolean,
        percent: Int?,
        percentageTextStyle: Typeface,
        optionTextStyle: Typeface,
        @ColorRes optionTextColor: Int,
        radioButtonVisible: Boolean,
        radioButtonChecked: Boolean,
        radioButtonEnabled: Boolean,
        @DrawableRes backgroundRes: Int?
    ) {
        // A null text shows as an empty label.
        setOptionText(text ?: "")
        setPercentageVisible(percentageVisible)
        // A null percent leaves the label empty.
        setPercentageText(percent?.let { "$it%" } ?: "")
        setPercentageTextStyle(percentageTextStyle)
        setViewPercentWidth(percent)
        setOptionTextStyle(optionTextStyle)
        setOptionTextColor(optionTextColor)
        setRadioButtonVisible(radioButtonVisible)
        setRadioButtonIsChecked(radioButtonChecked)
        setRadioButtonEnable(radioButtonEnabled)
        setParentConstraintLayoutBackground(backgroundRes)
    }

    private fun setOptionText(text: String) {
        optionText?.text = text
    }

    private fun setOptionTextStyle(typeface: Typeface) {
        optionText?.typeface = typeface
    }

    private fun setOptionTextColor(@ColorRes colorRes: Int) {
        optionText?.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setPercentageVisible(isVisible: Boolean) {
        percentageText?.let { it.setVisibleState(isVisible) }
        percentBar?.let {
            it.setVisibleState(isVisible)
        }
    }

    private fun setPercentageText(text: String) {
        percentageText?.text = text
    }

    private fun setPercentageTextStyle(typeface: Typeface) {
        percentageText?.typeface = typeface
    }

    private fun setRadioButtonVisible(isVisible: Boolean) {
        radioButton?.let { it.setVisibleState(isVisible) }
    }

    private fun setRadioButtonEnable(isEnable: Boolean) {
        radioButton?.isEnabled = isEnable
    }

    private fun setRadioButtonIsChecked(isCheck: Boolean) {
        radioButton?.isChecked = isCheck
    }

    private fun setParentConstraintLayoutBackground(@DrawableRes backgroundId: Int?) {
        container?.let { layout ->
            layout.background = backgroundId?.let { backgroundRes ->
                ContextCompat.getDrawable(layout.context, backgroundRes)
            }
        }
    }

    private fun setViewPercentWidth(percentNumber: Int?) {
        if (percentNumber == null || percentNumber == 0) {
            percentBar?.setGone()
        } else {
            // The bar takes up to 90% of the row width, scaled by the percentage
            val percentLayoutParam = LayoutParams(0, LayoutParams.MATCH_PARENT)
            // Example: 50 gives 50 / 100 * 0.9 = 0.45 of the width and 100 gives 0.9. Nothing
            // clamps the value, so inputs above 100 give more than 0.9.
            percentLayoutParam.matchConstraintPercentWidth = percentNumber.toFloat() / 100 * 0.9f
            // The new params carry no constraints of their own; the ConstraintSet below anchors
            // the bar's start to the percentage label's end.
            percentBar?.layoutParams = percentLayoutParam

            // clone reads the current constraints of the container's children, so it has to come
            // after the bar gets its new params; applyTo then writes the result back.
            val set = ConstraintSet()
            set.clone(container)
            set.connect(R.id.view, ConstraintSet.START, R.id.pollding6Text, ConstraintSet.END, 0)
            set.applyTo(container)
        }
    }

    fun setOnPollOptionClickListener(clickEvent: () -> Unit) {
        // Kind 0 toggles the radio button and lets the callback through at most once a second,
        // using lastClickTime.
        radioButton?.setOnClickListener(ClickListenerDispatch(this, clickEvent, 0))
        container?.setOnClickListener(ActionClickListener(this, clickEvent, 3))
    }
}
