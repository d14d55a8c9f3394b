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

    /** The session manager under the name the activity component sets it by. */
    var currentUserManager: CurrentUserManager
        get() = navigator
        set(value) {
            navigator = value
        }

    /** The name last typed into the view; submitUsername changes to it. */
    private var typedUsername: String? = null

    /** Each settled edit of the name is remembered and checked with the server. */
    fun onUsernameChanged(username: String) {
        typedUsername = username
        validateUsername(username)
    }

    /** Changes the user's name to the one last typed; with nothing typed the screen closes. */
    fun submitUsername() {
        val username = typedUsername
        val user = navigator.currentUser
        if (username == null || user == null) closeScreen() else changeUsername(username, user)
    }

    override fun validateUsername(username: String) {
        val disposable = apiManager.endpoint.validateFields(username)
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
