/*
 * Handles a failed username check, or in the other mode stores a name on the session. The type
 * fixes the casts: ERROR_TYPE_USERNAME needs a UsernamePresenter target and a Throwable value, and
 * any other type needs a CurrentUserManager target, so a mismatch throws ClassCastException.
 */
package app.login

import app.core.CurrentUserManager
import app.core.SessionManager
import app.support.AppHelper
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import io.reactivex.functions.Consumer

class ValidationConsumer(
    private val target: Any,
    private val username: String,
    private val type: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (type) {
            ERROR_TYPE_USERNAME -> {
                val error = value as Throwable
                val presenter = target as UsernamePresenter
                // When the name being checked is already the user's own name, the view is told to
                // retry and resume and no error is shown.
                val isCurrentUsername = username == presenter.navigator.currentUser?.username
                val view = presenter.view
                if (isCurrentUsername) {
                    view.onRetry()
                    view.onResume()
                } else {
                    view.onComplete()
                    // Network errors show their message only when it is not null; any other error
                    // is shown as a toast of its localized message.
                    if (error is NetworkException) {
                        val err = error.networkError.errorMessage()
                        if (err != null) {
                            view.showError(err)
                        }
                    } else {
                        AppHelper.showToast(
                            AppHelper.appContext,
                            error.localizedMessage,
                            false
                        )
                    }
                }
            }
            else -> (target as CurrentUserManager).updateField(SessionManager.UpdateType.NAME, username)
        }
    }

    companion object {

        const val ERROR_TYPE_USERNAME = 0
    }
}
