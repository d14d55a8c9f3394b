/*
 * Loads the thank-you letter as soon as the presenter is attached and binds it to the view. On
 * failure it clears progress and shows the error view. The user property reads the session's
 * current user on each access, so it always reflects the session at that moment.
 */
package app.clap

import app.clap.ui.ThankLetterView
import app.core.ApiManager
import app.core.SessionManager
import app.core.applyRetry
import app.core.applySchedulers
import app.lifecycle.addTo
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

class UserPresenter @Inject constructor(
    val view: ThankLetterView,
    val apiManager: ApiManager,
    val currentUserManager: SessionManager
) : BasePresenter<ThankLetterView>(), UserContract {

    /**
     * Throws if no user is signed in, since currentUser is asserted non-null.
     */
    override val user: User
        get() = currentUserManager.currentUser!!

    override fun onAttach() {
        loadUser()
    }

    /**
     * Progress shows from subscribe until the letter's card is drawn; a failure shows the fault
     * view.
     */
    override fun loadUser() {
        apiManager.fetchThankYouLetter()
            .applySchedulers()
            .applyRetry()
            .doOnSubscribe { view.showProgress(true) }
            .subscribe({ item ->
                view.bindAcknowledge(item)
            }, {
                // Only this failure path clears progress in this method.
                view.showProgress(false)
                view.showError()
            })
            .addTo(this)
    }
}
