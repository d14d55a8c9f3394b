/*
 * Forwards the date picker's confirmed selection, which may be null, unchanged to the given
 * callback.
 */
package app.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

// 日期选择器肯定确认点击监听器
class PositivePickerListener(private val callback: (Long?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        callback(selection)
    }
}
