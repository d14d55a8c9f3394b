/*
 * Declares what a phone verification presenter offers: sending an SMS code, submitting the entered
 * code, and watching the input field.
 */
package app.phoneverify

import android.widget.EditText
import app.mvp.Lifecycle
import com.lorvinix.lorvinix.model.domain.SNSAuthUser

interface PhoneVerifyContract : Lifecycle {
    fun sendVerifyCode(countryCode: String, cellPhone: String)
    fun submitVerify(countryCode: String, cellPhone: String, verifiedCode: String, snsUser: SNSAuthUser?)
    fun bindPhoneInput(phoneInputTextView: EditText)
}
