/*
 * On attach, fetches the user's bank info and tax info together and hands both response bodies to
 * the view at once. Single.zip waits for both requests, so a failure in either fails the whole
 * stream. The DRM retry wraps the zipped stream.
 */
package app.presenter5

import app.core.ApiManager
import app.core.composeWithDrmRetry
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.update.ResponseHandler2
import app.view.IncomeAccountingView

import io.reactivex.Single

import retrofit2.Response

import javax.inject.Inject

internal class BankTaxInfoPresenter @Inject constructor(
    val view: IncomeAccountingView,
    private val apiManager: ApiManager
) : BasePresenter<IncomeAccountingView>(), BankTaxInfoContract {

    override fun onAttach() {
        val disposable = Single.zip<Response<*>, Response<*>, Pair<Response<*>, Response<*>>>(
            apiManager.endpoint.getUserBankInfo().map(ResponseHandler2()),
            apiManager.endpoint.getUserTaxInfo().map(ResponseHandler2()),
            ResponsePairCombiner
        )
            .composeWithDrmRetry()
            .subscribe({
                // first is the bank info response and second the tax info response, in the order
                // they were passed to zip.
                view.displayBankTaxInfo(it.first.body(), it.second.body())
            }, { })
        // Hands the subscription to the presenter so it is held with the presenter's other
        // subscriptions.
        disposable.addTo(this)
    }
}
