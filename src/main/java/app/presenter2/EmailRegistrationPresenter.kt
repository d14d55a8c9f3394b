package app.presenter2

import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.applySingleSchedulers
import app.core.composeWithDrmRetry
import app.hilt.activity6.PlaybackCallbacks
import app.lifecycle.addTo
import app.mvp.BasePresenter
import javax.inject.Inject

class EmailRegistrationPresenter @Inject constructor(
  val view: PlaybackCallbacks,
  private val apiManager: ApiClient,
  val currentUserManager: SessionManager
): BasePresenter<PlaybackCallbacks>(), EmailRegistrationContract {
  override fun registerMail(mail: String) {
    // The mapped user goes to view::user and any error to view::displayError. addTo ties the
    // subscription to this presenter.
    val disposable = apiManager.endpoint.registerNewMail(mail).map(::mapFromRestResponseForUserInfo)
      .compose(applySchedulers())
      .compose(composeWithDrmRetry())
      .compose(applySingleSchedulers())
      .subscribe(view::user, view::displayError)
    disposable.addTo(this)
  }

  override fun onAttach() {
    // Does nothing unless a current user with a profile image exists.
    currentUserManager.getCurrentUser()?.profile?.image?.let { view.onTrackError(it) }
  }
}
