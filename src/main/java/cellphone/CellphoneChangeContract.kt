package cellphone

import androidx.fragment.app.FragmentActivity
import app.mvp.Lifecycle2

/**
 * Contract implemented by [CellphoneChangePresenter].
 */
interface CellphoneChangeContract: Lifecycle2 {
    /**
     * initCaptcha must run before this, because submitting starts captcha verification on the
     * client it creates. [phoneNumber] is the national number, [countryCode] its country's
     * calling code.
     */
    fun submitPhoneNumber(countryCode: String, phoneNumber: String)
    fun initCaptcha(context: FragmentActivity)
}
