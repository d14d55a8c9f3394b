package app.login

import app.callbacks2.UiCallbacks
import app.core.ApiManager
import app.core.CurrentUserManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import app.mvp.BasePresenter
import com.lorvinix.lorvinix.model.domain.User

/**
 * navigator, apiManager and view are lateinit and must all be assigned before any method here is
 * called.
 */
class UsernamePresenter : BasePresenter<UiCallbacks>(),
    UsernameView {

    lateinit var navigator: CurrentUserManager

    lateinit var apiManager: ApiManager

    lateinit var view: UiCallbacks

    override fun validateUsername(username: String) {
        val disposable = apiManager.endpoint.validateFields(username)
                .map { it.data }
                .applySchedulers()
                .composeWithDrmRetry()
                .subscribe(
                    { view.onUsernameValidated() },
                    ValidationConsumer(this, username, ValidationConsumer.ERROR_TYPE_USERNAME))
        disposables.add(disposable)
    }

    override fun closeScreen() {
        view.onCancel()
    }

    override fun changeUsername(username: String, user: User) {
        // Loading is switched on here. Success reports onUsernameChanged with the passed user, and
        // failure reports onComplete.
        view.setLoading(true)
        val disposable = navigator.updateUsername(username)
                .subscribe(
                    { view.onUsernameChanged(user) },
                    { view.onComplete() }
            )
        disposables.add(disposable)
    }
}
