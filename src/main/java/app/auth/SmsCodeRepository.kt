/*
 * Sends an SMS verification code by passing the captcha results and the phone number to the API
 * endpoint. The call comes back as a Single with applySchedulers applied.
 */
package app.auth

import app.api.ApiManagerHolder
import app.core.ApiClient
import app.core.applySchedulers
import io.reactivex.Single

class SmsCodeRepository(
    apiManager: ApiClient
) : ApiManagerHolder(apiManager), SmsCodeSource {

    /**
     * Reorders the arguments. This contract takes the phone fields first, while the endpoint takes
     * the captcha fields first and expects captchaOutput before genTime.
     */
    override fun sendCellphoneCode(countryCode: String, cellPhone: String, captchaType: String, lotNumber: String, passToken: String, genTime: String, captchaOutput: String): Single<*> {
        return sendSMScodeToCellPhone(captchaType, lotNumber, passToken, captchaOutput, genTime, countryCode, cellPhone)
    }

    private fun sendSMScodeToCellPhone(
        captchaType: String,
        lotNumber: String,
        passToken: String,
        captchaOutput: String,
        genTime: String,
        countryCode: String,
        cellPhone: String
    ): Single<*> {
        return apiManager.endpoint.sendSMScodeToCellPhone(
                    captchaType, lotNumber, passToken, captchaOutput, genTime, countryCode, cellPhone
               ).applySchedulers()
    }
}
