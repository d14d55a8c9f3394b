package app.clap

import app.core.ApiClient
import app.core.SessionManager
import app.core.applySchedulers
import app.core.compose
import app.core.composeWithDrmRetry
import app.dialog.ViewCallbacks
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.user.UserInfo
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
        if (user == null || UserInfo(user).isAccredited.not()) {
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
                        {
                            view.hideProgress()
                        },
                        {
                            view.hideProgress()
                        }
                ).addTo(this)
    }

    override fun getClapAgreement() {
        // first() throws on an empty data list. The error ends in the empty error handler, so no
        // agreement is shown.
        apiManager.endpoint.getClapAgreement()
                .map { it.data.first()!!.agreement }
                .applySchedulers()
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
