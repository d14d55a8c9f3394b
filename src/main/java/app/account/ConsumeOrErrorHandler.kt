package app.account

import app.dalvetia.LordeRioApplicationsPresenter
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.lorvinix.lorvinix.model.domain.exception.NetworkException

/**
 * Shared callback: [type] 0 consumes [argument] (a purchase) once its claps credits arrive,
 * any other type handles an error of a fan club application request for [argument] (an application id).
 */
class ConsumeOrErrorHandler(
    @JvmField val owner: Any,
    @JvmField val argument: Any,
    @JvmField val type: Int
) : (Any) -> Unit {
    /**
     * For type 0 the value is ignored. For any other type it must be a Throwable, or the cast
     * below throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val billingManager = owner as BillingManager
                val purchase = argument as Purchase
                // Loading is reported finished before the consume request is sent. The consume
                // result arrives later through CallbackAdapter.
                billingManager.listener?.onLoadingFinished()
                val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                billingManager.billingClient.consumeAsync(consumeParams, CallbackAdapter(purchase, 0))
            }
            else -> {
                val presenter = owner as LordeRioApplicationsPresenter
                val applicationId = argument as String
                val error = value as Throwable
                presenter.view.hideLoading()
                // A blocked message is shown only for a NetworkException with a block list id. The
                // user id is null when no loaded application matches applicationId. The stack
                // trace is printed in every case.
                if (error is NetworkException) {
                    val blockListId = error.networkError.blockListId
                    if (blockListId != null) {
                        val application = presenter.applications.find { it.id == applicationId }
                        presenter.view.showBlockedMessage(blockListId, application?.user?.id)
                    }
                }
                error.printStackTrace()
            }
        }
    }
}
