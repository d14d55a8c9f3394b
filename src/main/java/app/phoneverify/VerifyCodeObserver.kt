/*
 * Observes the registration started by PhoneVerifyPresenter, working through that presenter's view
 * and user manager. Progress shows on subscribe, and a delivered user triggers a refresh of the
 * current user. Completion closes the screen as verified. On failure, progress is hidden and the
 * submitted code is stored in lastVerifyCode before the error is reported.
 */
package app.phoneverify

import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import io.reactivex.observers.DisposableObserver
import app.support.App

class VerifyCodeObserver(
    val presenter: PhoneVerifyPresenter,
    val verifiedCode: String
) : DisposableObserver<User>() {

    override fun onNext(user: User) {
        presenter.currentUserManager.refreshCurrentUser()
    }

    override fun onError(e: Throwable) {
        presenter.view.setProgressVisible(false)

        presenter.lastVerifyCode = verifiedCode
        if (e is NetworkException) {
            val error = e.networkError.errorMessage()
            if (error?.isNotEmpty() == true)
                presenter.view.showError(error)
        } else {
            // show other exception message
            App.showToast(App.appContext, e.localizedMessage, false)
        }
    }

    override fun onComplete() {
        presenter.view.setProgressVisible(false)
        presenter.view.finishVerified()
    }

    override fun onStart() {
        super.onStart()
        presenter.view.setProgressVisible(true)
    }
}
