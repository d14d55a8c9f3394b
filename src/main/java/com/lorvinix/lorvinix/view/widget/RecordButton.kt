package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

class RecordButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : MaterialButton(context, attrs, 2130968579) {

    init {
        // Starts in INIT, so background, stroke, icon tint and icon are all set before the first
        // draw.
        setRecordingState(RecordingState.INIT)
    }

    /**
     * Every state sets all four properties, so switching between any two leaves nothing from the
     * old state. INIT and FINISH share colors and differ only in icon.
     */
    fun setRecordingState(state: RecordingState) {
        when (state) {
            RecordingState.INIT -> {
                backgroundTintList = ContextCompat.getColorStateList(context, 2131100607)
                strokeColor = ContextCompat.getColorStateList(context, 2131100608)
                iconTint = ContextCompat.getColorStateList(context, 2131100617)
                setIconResource(2131231331)
            }
            RecordingState.RECORDING -> {
                backgroundTintList = ContextCompat.getColorStateList(context, 2131100611) // 正在錄音
                strokeColor = ContextCompat.getColorStateList(context, 2131100610)
                iconTint = ContextCompat.getColorStateList(context, 2131100607)
                setIconResource(2131231346)
            }
            RecordingState.FINISH -> {
                backgroundTintList = ContextCompat.getColorStateList(context, 2131100607)
                strokeColor = ContextCompat.getColorStateList(context, 2131100608)
                iconTint = ContextCompat.getColorStateList(context, 2131100617)
                setIconResource(2131231318)
            }
        }
    }

    enum class RecordingState {
        INIT,
        RECORDING,
        FINISH
    }
}
