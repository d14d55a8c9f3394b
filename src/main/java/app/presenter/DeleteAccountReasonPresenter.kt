/*
 * Loads the account-deletion reasons through the API client when the presenter attaches. Errors
 * are routed to the view's load-error state through `CallbackDispatcher` code 0.
 */
package app.presenter

import app.callbacks.DeleteAccountReasonView
import app.core.ApiClient
import app.core.ApiErrorTransformer
import app.core.ApiRetryTransformer
import app.core.ApiSchedulerTransformer
import app.core.ResponseMapFunction
import app.core.SessionManager
import app.display.UserItem
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.player.ConsumerAdapter
import app.player.TaggedConsumer
import app.presenter2.ResponseListMapper
import javax.inject.Inject
import retrofit2.Response

class DeleteAccountReasonPresenter @Inject constructor(val view: DeleteAccountReasonView, val apiManager: ApiClient, val currentUserManager: SessionManager) : BasePresenter<DeleteAccountReasonView>(), AccountSettingsContract {
    /**
     * The inner call is wrapped first by the error transformer, then retry, then scheduler. The
     * subscription is tied to this presenter through `addTo`.
     */
    override fun loadDeleteAccountReasons() { ApiSchedulerTransformer.apply(ApiRetryTransformer.apply(ApiErrorTransformer.apply(apiManager.endpoint.getDeleteAccountReasons().map(ResponseMapFunction<Any, Response<Any>>(3, ResponseListMapper(8))))))
            .subscribe(ConsumerAdapter(1, SwitchingConsumer(this, 0)), TaggedConsumer(CallbackDispatcher(this, 0), 1))
            .addTo(this) }
    override fun onAttach() { loadDeleteAccountReasons()

        // With no current user, nothing is passed to `showSelectedReason`.
        currentUserManager.getCurrentUser()?.let { UserItem(it).nickname }?.let { view.showSelectedReason(it) }
    }
}
