/*
 * Drives the cellphone-change screen. onAttach shows the current user's profile image. initCaptcha
 * creates the GeeTest client and registers its success and failure listeners, and
 * submitPhoneNumber stores the input and starts verification. onDetach cancels and destroys the
 * client, so initCaptcha must have run before both submitPhoneNumber and onDetach.
 */
package cellphone

import androidx.fragment.app.FragmentActivity
import app.account.ResultRouter
import app.auth.SmsCodeSource
import app.core.CaptchaFailureListener
import app.core.SessionManager
import app.mvp.BasePresenter
import app.view2.ClapCardActions
import com.geetest.captcha.GTCaptcha4Client
import javax.inject.Inject

/**
 * Presenter for changing the account's cellphone number; the number is verified with a GeeTest captcha first.
 */
class CellphoneChangePresenter @Inject constructor(
    val view: ClapCardActions,
    val interactor: SmsCodeSource,
    val currentUserManager: SessionManager
) : BasePresenter<ClapCardActions>(), CellphoneChangeContract {

    lateinit var gtCaptchaClient: GTCaptcha4Client
    private val captchaAppId = "YOUR_GEETEST_CAPTCHA_ID"
    val changeCellphoneType = "ANDROID_CHANGE_CELLPHONE"

    var cleanedPhoneNumber: String? = null

    /** The calling code of [cleanedPhoneNumber]'s country, without "+", e.g. "886". */
    var countryCode: String? = null

    override fun onAttach() {
        currentUserManager.getCurrentUser()?.profile?.image?.let { image ->
            view.showTitle(image)
        }
    }

    override fun onDetach() {
        super.onDetach()
        gtCaptchaClient.cancel()
        gtCaptchaClient.destroy()
    }

    override fun submitPhoneNumber(countryCode: String, phoneNumber: String) {
        this.countryCode = countryCode
        // Removes all whitespace, so "0912 345 678" becomes "0912345678"; the country code is
        // stored as given.
        cleanedPhoneNumber = phoneNumber.replace("\\s".toRegex(), "")
        gtCaptchaClient.verifyWithCaptcha()
    }

    override fun initCaptcha(context: FragmentActivity) {

        gtCaptchaClient = GTCaptcha4Client.getClient(context)
        gtCaptchaClient.init(captchaAppId)
        // Successful verifications go to a ResultRouter built with this presenter; failures go to
        // a CaptchaFailureListener built with the view.
        gtCaptchaClient.addOnSuccessListener(
            ResultRouter(this, 10)
        )
        gtCaptchaClient.addOnFailureListener(CaptchaFailureListener(view))
    }
}
