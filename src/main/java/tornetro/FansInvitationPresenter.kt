/*
 * Holds the invitation form in a MutableStateFlow that the setters replace with copies. Once
 * onAttach launches a collector in scope, each new state toggles the view's submit button.
 * submitInvitation sends the current state to the endpoint and passes the result, wrapped in
 * InvitationLinks, to the view.
 */
package tornetro

import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.studio.fans.CreateFansInvitationView
import com.lorvinix.lorvinix.model.domain.InvitationLinks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import retrofit2.Response

class FansInvitationPresenter @Inject constructor(
    val view: CreateFansInvitationView,
    val apiManager: ApiManager
) : BasePresenter<CreateFansInvitationView>(), FansInvitationView {

    val state = MutableStateFlow(FansInvitation())

    override fun onAttach() {
        state.onEach {
            // Submit needs a non-empty name and, while limiting is on, a parsed max count; for
            // example, name "a" with limiting on and maxCount null disables it.
            if (it.name.isNotEmpty() && !(state.value.enableLimitUsage && state.value.maxCount == null)) {
                view.enableSubmit()
            } else {
                view.disableSubmit()
            }
        }.launchIn(scope)
    }

    override fun submitInvitation() {
        // The limit flag is sent as "1" or "0", and maxCount may be null.
        apiManager.endpoint.addInvitationLink(
            state.value.name,
            if (state.value.enableLimitUsage) "1" else "0",
            state.value.maxCount
        )
            .map { response -> if (response.isSuccessful) Response.success(InvitationLinks(response.body()!!)) else Response.error(response.errorBody()!!, response.raw()) }
            .applySchedulers()
            .composeWithDrmRetry()
            .composeSingle()
            .subscribe({ view.onInvitationCreated(it) }, { error -> error.printStackTrace() })
            .addTo(this)
    }

    override fun setName(name: String) {
        state.value = state.value.copy(name = name)
    }

    override fun enableLimitUsage(enableLimitUsage: Boolean) {
        if (enableLimitUsage) {
            state.value = state.value.copy(enableLimitUsage = true)
            view.focusMaxCount()
        } else {
            // Turning limiting off also drops the max count, so a leftover value is not submitted.
            state.value = state.value.copy(enableLimitUsage = false, maxCount = null)
            view.clearMaxCount()
        }
    }

    override fun setMaxCount(maxCount: String) {
        // Empty input clears the count, and non-numeric text such as "12a" also becomes null
        // through toIntOrNull.
        state.value = state.value.copy(maxCount = if (maxCount.isEmpty()) null else maxCount.toIntOrNull())
    }

    data class FansInvitation(
        val name: String = "",
        val enableLimitUsage: Boolean = false,
        val maxCount: Int? = null
    )
}
