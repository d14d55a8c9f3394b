/*
 * Pairs a CountryCodePicker with a phone EditText, linking the two at construction. It then
 * applies the picker's clickability and an optional default country code from XML attributes.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConstraintPickerBinding
import com.hbb20.CountryCodePicker
import com.lorvinix.lorvinix.R

class EditingInputPhone @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private val binding: ConstraintPickerBinding =
        ConstraintPickerBinding.inflate(LayoutInflater.from(context), this, true)

    val countryCodePicker: CountryCodePicker = binding.countryCodePicker
    val phoneInput: EditText = binding.phoneInput

    init {
        phoneInput.hint = "131 2345 6789"
        // Registering the edit text lets the picker read and check the number typed there against
        // the selected country code.
        countryCodePicker.registerCarrierNumberEditText(phoneInput)

        context.obtainStyledAttributes(attrs, R.styleable.EditingInputPhone, 0, 0).apply {
            // The picker stays clickable unless the attribute is explicitly set to false.
            countryCodePicker.setCcpClickable(getBoolean(0, true))
            // -1 means no default country code was given
            getInt(1, -1).takeIf { it != -1 }?.let(countryCodePicker::setCountryForPhoneCode)
        }.recycle()
    }
}
