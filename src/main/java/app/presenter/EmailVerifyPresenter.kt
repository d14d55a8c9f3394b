/*
 * Shows the signed-in user's email and any pending unverified address on the email-verification
 * view, and asks the API to send a verification mail. While attached, the presenter collects the
 * session's user flow in its scope and re-renders both email areas on each emission. A send
 * request parses the raw response body into a success flag before the session helpers wrap it. A
 * true flag shows the success message, and errors go to LambdaDispatcher kind 0 through
 * ConsumerAdapter. The subscription is registered with the presenter through addTo.
 */
package app.presenter

import app.callbacks.EmailVerificationView
import app.core.ApiClient
import app.core.DrmKeysConsumer
import app.core.MediaExtractorFactory
import app.core.MediaExtractorsFactory
import app.core.SessionManager
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

class EmailVerifyPresenter @Inject constructor(
    val view: EmailVerificationView,
    val currentUserManager: SessionManager,
    val apiManager: ApiClient
) : BasePresenter<EmailVerificationView>(), EmailVerifyContract {

    override fun onAttach() {
        currentUserManager
            .userFlow
            .onEach {
                refreshEmailView()
            }
            .launchIn(scope)
    }

    override fun refreshEmailView() {
        // This uses plain let, not ?.let, so it runs even with no current user; a null email then
        // hides the verify-mail view.
        currentUserManager.currentUser?.email.let { email ->
            if (email.isNullOrEmpty()) {
                view.hideVerifyMail()
            } else {
                view.showVerifyMailEmail(email)
            }
        }

        // This check is independent of the one above, so the verified and unverified views can
        // both be shown, or both hidden, in one call.
        currentUserManager.currentUser?.profile?.unverifiedEmail.let { unverifiedEmail ->
            if (unverifiedEmail.isNullOrEmpty()) {
                view.hideVerifyViews()
            } else {
                view.showUnverifiedEmail(unverifiedEmail)
            }
        }
    }

    override fun getDisplayEmail(): String? {
        // The unverified address wins when it is non-empty. For example, email "a" with unverified
        // "b" returns "b", while an empty unverified address returns "a".
        return if (currentUserManager.currentUser?.profile?.unverifiedEmail.isNullOrEmpty()) {
            currentUserManager.currentUser?.email
        } else {
            currentUserManager.currentUser?.profile?.unverifiedEmail
        }
    }

    override fun sendVerificationEmail() {
        // optBoolean yields false when "success" is missing or not a boolean. A malformed body
        // makes JSONObject throw, and that failure goes down the error path.
        MediaExtractorFactory.composeSingle(DrmKeysConsumer.composeWithDrmRetry(
            MediaExtractorsFactory.applySchedulers(
                apiManager.endpoint.sendVerificationMail()
            ).map { body -> JSONObject(body.string()).optBoolean("success").asResponseContainer() }
        ))
            .subscribe(
                Consumer<ResponseContainer<Boolean?>> { onSendVerificationSuccess(it) },
                ConsumerAdapter(0, LambdaDispatcher(this, 0))
            )
            .addTo(this)
    }

    private fun onSendVerificationSuccess(response: ResponseContainer<Boolean?>) {
        // Only an exact true shows the message; false or null data does nothing.
        if (response.data == true) {
            view.showSuccessMessage()
        }
    }
}
