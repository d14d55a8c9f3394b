/*
 * Drives phone verification for a PhoneVerifyView by requesting an SMS code and then submitting
 * the entered code, either inside an SNS sign-in or as a direct cell phone registration. Every
 * subscription is added to the presenter for disposal. VerifyCodeObserver writes a failed code
 * into lastVerifyCode, which the input binding then reads.
 */
package app.phoneverify

import com.lorvinix.lorvinix.model.domain.User
import android.widget.EditText
import app.core.ApiManager
import app.core.CurrentUserManager
import app.core.mediaExtractorsFactory
import app.core.unwrapResponse
import app.lifecycle.IoMainSingleTransformer
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.support.App
import app.phoneverify2.PhoneVerifyView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class PhoneVerifyPresenter @Inject constructor(
    val view: PhoneVerifyView,
    val apiManager: ApiManager,
    val currentUserManager: CurrentUserManager
) : BasePresenter<PhoneVerifyView>(), PhoneVerifyContract {
    /**
     * Set by VerifyCodeObserver to the submitted code when a registration fails, and null until
     * then.
     */
    var lastVerifyCode: String? = null

    override fun onAttach() {
        currentUserManager.getCurrentUser()?.profile?.image?.let { view.showImage(it) }
    }

    override fun sendVerifyCode(countryCode: String, cellPhone: String) {
        apiManager.endpoint.sendSMScodeToCellPhone(null, null, null, null, null, countryCode, cellPhone)
            .mediaExtractorsFactory()
            .compose(IoMainSingleTransformer())
            .toObservable()
            .subscribeWith(object : DisposableObserver<Any>() {
                override fun onNext(user: Any) {
                }

                // A network error shows its server message only when that message is non-empty.
                // Any other failure shows a toast with the exception's localized message.
                override fun onError(e: Throwable) {
                    if (e is NetworkException) {
                        val error = e.networkError.errorMessage()
                        if (error?.isNotEmpty() == true)
                            view.showError(error)
                    } else {
                        // show other exception message
                        App.showToast(App.appContext, e.localizedMessage, false)
                    }
                }

                override fun onComplete() {
                }
            }).addTo(this)
    }

    override fun submitVerify(
        countryCode: String,
        cellPhone: String,
        verifiedCode: String,
        snsUser: SNSAuthUser?
    ) {
        view.hideError()
        // With SNS data, the phone fields are written into that object and sign-in goes through
        // the current user manager. Progress is turned on after subscribing, and both success and
        // failure turn it off again.
        if (snsUser != null) {
            snsUser.countryCode = countryCode
            snsUser.cellphone = cellPhone
            snsUser.verifyCode = verifiedCode

            currentUserManager.signInWithSns(snsUser)
                .subscribe(
                    {
                        view.setProgressVisible(false)
                        view.finishVerified()
                    },
                    { e ->
                        view.setProgressVisible(false)
                        e.localizedMessage?.let { view.showError(it) }
                    }
                )
                .addTo(this)
            view.setProgressVisible(true)
        } else {
            // Without SNS data, the phone is registered directly. VerifyCodeObserver shows
            // progress when it is subscribed and keeps the submitted code in case the call fails.
            apiManager.registerCellPhone(countryCode, cellPhone, verifiedCode)
                .unwrapResponse()
                .mediaExtractorsFactory()
                .compose(IoMainSingleTransformer())
                .toObservable()
                .cast(User::class.java)
                .subscribeWith(VerifyCodeObserver(this, verifiedCode))
                .addTo(this)
        }
    }

    override fun bindPhoneInput(editText: EditText) {
        RxTextView.textChangeEvents(editText)
            .skipInitialValue()
            .subscribe {
                // An edit hides the error unless the text equals the code that last failed.
                // skipInitialValue keeps the binding itself from hiding the error.
                if (editText.text.toString() != lastVerifyCode) {
                    view.hideError()
                }
            }
            .addTo(this)
    }
}
