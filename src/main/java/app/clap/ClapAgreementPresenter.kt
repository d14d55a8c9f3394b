package app.clap

import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.dialog.ViewCallbacks
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.display.UserItem
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

class ClapAgreementPresenter @Inject constructor(val view: ViewCallbacks,
                                                 val currentUserManager: SessionManager,
                                                 private val apiManager: ApiClient
) : BasePresenter<ViewCallbacks>(), ClapAgreementContract {

    /**
     * Without a current accredited user nothing is sent. Progress is still hidden so a spinner
     * shown by the caller is cleared.
     */
    override fun updateClapConfig(clapEnabled: Boolean, agreementAccepted: Boolean) {
        val user = currentUserManager.getCurrentUser()
        if (user == null || UserItem(user).accredited.not()) {
            view.hideProgress()
            return
        }

        apiManager.updateClapsConfig(clapEnabled, agreementAccepted)
                .applySchedulers()
                .composeWithDrmRetry()
                .compose()
                .doOnSubscribe {
                    view.showProgress()
                }.subscribe(
                        { user ->
                            // The returned user carries the new clap config, which is stored for
                            // the pages that read it. Accepted: the screen closes and tells its
                            // caller so.
                            currentUserManager.saveUser(user)
                            view.setLoading(agreementAccepted)
                        },
                        {
                            view.hideProgress()
                        }
                ).addTo(this)
    }

    override fun getClapAgreement() {
        // A failed request ends in the empty error handler, so no agreement is shown; an agreement
        // without content shows an empty page.
        apiManager.endpoint.getClapAgreement()
                .applySchedulers()
                .map { it.content.orEmpty() }
                .composeWithDrmRetry()
                .compose()
                .subscribe(
                        {
                            view.setAgreementMarkdownWebView(it)
                        },
                        {}
                ).addTo(this)
    }

    override fun onAttach() {
        // Refreshing is set unless agreementAccepted is exactly true. That includes a missing user
        // or a missing clap config.
        view.setRefreshing(currentUserManager.getCurrentUser()?.let(User::userClapConfig)?.agreementAccepted != true)
    }
}
