/*
 * Sends a new email address to the registration endpoint and, on attach, gives the signed-in
 * user's profile image to the view. The request's response is mapped, scheduled and retried before
 * the result and error handlers pass it on.
 */
package app.presenter2

import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.applySingleSchedulers
import app.core.composeWithDrmRetry
import app.hilt.activity6.PlaybackCallbacks
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.presenter.LambdaDispatcher
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject
import retrofit2.Response

class EmailRegistrationPresenter @Inject constructor(
  val view: PlaybackCallbacks,
  private val apiManager: ApiClient,
  val currentUserManager: SessionManager
): BasePresenter<PlaybackCallbacks>(), EmailRegistrationContract {
  override fun registerMail(mail: String) {
    // The mapped user goes to LambdaDispatcher kind 2 and any error to DispatchingCallback kind 1.
    // addTo ties the subscription to this presenter.
    @Suppress("UNCHECKED_CAST")
    val disposable = apiManager.endpoint.registerNewMail(mail).map { ApiResultMapper(17)(it) as Response<User> }
      .applySchedulers()
      .composeWithDrmRetry()
      .compose(applySingleSchedulers())
      .subscribe({ LambdaDispatcher(this, 2)(it) }, { DispatchingCallback(this, 1)(it) })
    disposable.addTo(this)
  }

  override fun onAttach() {
    // Runs only when a user is signed in and has both a profile and an image; otherwise the view
    // gets no call.
    currentUserManager.getCurrentUser()?.profile?.image?.let { view.onTrackError(it) }
  }
}
