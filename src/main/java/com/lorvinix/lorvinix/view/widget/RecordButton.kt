/*
 * Shows a Material button, styled through recordButtonStyle, whose colours and icon follow a
 * three-step recording state. init puts it in INIT, and callers move it on with setRecordingState.
 * That method only restyles the button and keeps no state of its own.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class RecordButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.recordButtonStyle) {

    init {
        setRecordingState(RecordingState.INIT)
    }

    fun setRecordingState(state: RecordingState) {
        // INIT and FINISH share the same colours and differ only in icon.
        when (state) {
            RecordingState.INIT -> {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.record_button_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.record_button_stroke)
                iconTint = ContextCompat.getColorStateList(context, R.color.record_button_icon)
                setIconResource(R.drawable.ic_record_start)
            }
            RecordingState.RECORDING -> {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.record_button_background_recording) // 正在錄音
                strokeColor = ContextCompat.getColorStateList(context, R.color.record_button_stroke_recording)
                // While recording, the icon is tinted with the normal background colour, the fill
                // the button has in the other two states.
                iconTint = ContextCompat.getColorStateList(context, R.color.record_button_background)
                setIconResource(R.drawable.ic_record_stop)
            }
            RecordingState.FINISH -> {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.record_button_background)
                strokeColor = ContextCompat.getColorStateList(context, R.color.record_button_stroke)
                iconTint = ContextCompat.getColorStateList(context, R.color.record_button_icon)
                setIconResource(R.drawable.ic_record_finish)
            }
        }
    }

    enum class RecordingState {
        INIT,
        RECORDING,
        FINISH
    }
}
