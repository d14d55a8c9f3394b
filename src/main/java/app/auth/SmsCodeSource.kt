package app.auth

import io.reactivex.Single

/**
 * Contract for SMS code sending operations
 */
interface SmsCodeSource {

    /**
     * Send an SMS verification code to a cellphone number
     *
     * @param countryCode The calling code of the phone number's country, e.g. "886"
     * @param cellPhone The national phone number to send the SMS to
     * @param captchaType The type of the passed captcha
     * @param lotNumber The lot number returned from captcha verification
     * @param passToken The pass token returned from captcha verification
     * @param genTime The generation time returned from captcha verification
     * @param captchaOutput The output returned from captcha verification
     * @return Single of the request result
     */
    fun sendCellphoneCode(countryCode: String, cellPhone: String, captchaType: String, lotNumber: String, passToken: String, genTime: String, captchaOutput: String): Single<*>
}
